/*
 * Android game loop that loads settings, the font, the texture atlas and sounds, builds the
 * screens, and returns the menu as the first screen. createStartScreen must run before
 * setMergeOnce, because it loads the preferences object that method writes to. The game scene is
 * passed through the native library loaded in the static block, and the scene that call returns
 * replaces the Java one. Static helpers send a feedback email and submit scores to the leaderboard
 * chosen by the current mode.
 */
package com.midavel.bugs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.midavel.game.BaseActivity;
import com.midavel.game.Engine2;
import com.midavel.game.GameLoop;
import com.midavel.game.Preferences;
import com.midavel.game.Screen;
import com.midavel.ag.util.DeviceInfo;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.lang.reflect.Field;
import java.util.List;

public class Game extends GameLoop {
	private static final Uri supportUri = Uri
			.parse("mailto:support@mail.example");
	/**
	 * Mirrors the stored KEY_MERGE_ONCE preference and only ever changes from false to true.
	 */
	public boolean mergeOnce;
	public MenuScreen menuScreen;
	public GameScene gameScene;
	public HelpScreen helpScreen;
	public MenuScreen2 modeScreen;
	Preferences settings;

	public static void sendFeedback() {
		// prompt for feedback
		BaseActivity a = (BaseActivity) Engine2.app;
		// ACTION_SENDTO with a mailto URI goes to email apps; if none is installed, startActivity
		// throws and the feedback request is silently dropped.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
		sendIntent.setData(supportUri);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(
				"Feedback for %s", DeviceInfo.getAppVersionTag(a)));
		sendIntent.putExtra(
				Intent.EXTRA_TEXT,
				new StringBuilder("My suggestions are as follows,\n")
						.append("1)\n").append("2)\n").toString());
		try {
			a.startActivity(sendIntent);
		} catch (ActivityNotFoundException anfe) {
		}
	}

	@Override
	public final Screen createStartScreen() {
		// Logical width is fixed at 480 and height follows the screen's aspect ratio, e.g. an
		// 800x1280 display gives 1280/800*480 = 768; the float cast keeps the division from
		// truncating.
		width = 480;
		height = (float) Engine2.graphics.getHeight() / Engine2.graphics.getWidth() * 480;
		BaseActivity a = (BaseActivity) Engine2.app;
		settings = a.getPreferences(a.getPackageName());
		mergeOnce = settings.getBoolean("KEY_MERGE_ONCE");
		Assets.font = new BitmapFont(Engine2.files.getFileHandle("font/cooper.fnt"), Engine2.files
				.getFileHandle("font/cooper.png"));
		int totalMemoryKb = DeviceInfo.getTotalMemoryKb();
		int screenSize = Math.max(Engine2.graphics.getWidth(), Engine2.graphics.getHeight());
		// Quality starts low with nearest filtering and switches to linear only when the longer
		// screen side exceeds 500 pixels and total memory exceeds 204800 KB.
		boolean high = false;
		Shared.highQuality = high;
		TextureFilter filter = high ? TextureFilter.Linear : TextureFilter.Nearest;

		// linear filtering only on large screens with enough memory
		if (screenSize > 500 && totalMemoryKb > 200 * 1024) {
			high = true;
			filter = TextureFilter.Linear; 
			Shared.highQuality = high;
		}
		Shared.atlas = new TextureAtlas(Engine2.files.getFileHandle("image/pack"),
				filter, filter);
		// fill each Assets field from the atlas entry named after it
		for (Field field : Assets.class.getFields()) {
			Class<?> fieldType = field.getType();
			// For example, bomb stays bomb and btn_play_up becomes btn.play.up.
			String filename = field.getName().replace('_', '.');
			Object asset = null;
			if (fieldType == TextureRegion.class)
				asset = Shared.atlas.findRegion(filename);
			else if (fieldType == List.class)
				asset = Shared.atlas.findRegions(filename);
			// Entries missing from the atlas leave the field unset, while a failed reflective
			// write aborts startup with a RuntimeException.
			if (asset != null)
				try {
					field.set(null, asset);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
		}
		Sounds.init(this);
		this.menuScreen = new MenuScreen(this);
		this.gameScene = new GameScene(this);
		this.helpScreen = new HelpScreen(this);
		// Must follow building gameScene, since that object is passed in; the scene the native
		// call returns is kept.
		this.gameScene = jniInitEngine(this, gameScene);
		modeScreen = new MenuScreen2(this);
		return this.menuScreen;
	}

	/**
	 * Only the first call writes the preference, so later calls do nothing.
	 */
	public final void setMergeOnce() {
		if (!this.mergeOnce) {
			this.mergeOnce = true;
			settings.putBoolean("KEY_MERGE_ONCE", true);
		}
	}

	private native GameScene jniInitEngine(Game game,
			GameScene scene);

	public static void submitScore(int score){
		// Skips submission until leaderboards exist or when the mode has no board; any failure
		// while submitting is printed and otherwise ignored.
		if (OpenFeintApplication.leaderboards == null) return;
		try {
			Score s = new Score(score);
			Leaderboard board = (Leaderboard) OpenFeintApplication.leaderboards.get(LevelConfig.mode);
			if (board != null) {
				s.submitTo(board, null);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} 
	}
	
	static {
		// Runs when the class is first loaded, so the native library is present before
		// jniInitEngine is called.
		System.loadLibrary("fg");
	}
}
