/*
 * Application subclass that initializes the game-services library when the process starts, then
 * requests the achievement and leaderboard lists through callback objects.
 */
package com.midavel.bugs;

import android.app.Application;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenFeintApplication extends Application {

	/**
	 * Both lists stay null until assigned elsewhere; the achievement unlock methods return early
	 * while achievements is null.
	 */
	public static List achievements = null;
	public static List leaderboards = null;

	@Override
	public void onCreate() {
		super.onCreate();

		Map optionalSettings = new HashMap();
		optionalSettings.put("SettingCloudStorageCompressionStrategy",
				"CloudStorageCompressionStrategyDefault");

		OpenFeint.initialize(this, new OpenFeintSettings("Bugs Life",
				"YOUR_PRODUCT_KEY", "YOUR_PRODUCT_SECRET",
				"YOUR_APP_ID", optionalSettings), new FeintDelegate(this));
		Achievement.list(new AchievementListCallback(this));
		Leaderboard.list(new LeaderboardListCallback(this));
	}

}
