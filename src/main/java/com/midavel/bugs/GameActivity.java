/*
 * Android activity that starts the game: it sets the backend's touch sleep time, supplies a new
 * Game as the loop, and on release stops the item, last-time and game music tracks held in Sounds.
 */
package com.midavel.bugs;

import com.midavel.game.BaseActivity;
import com.midavel.game.GameLoop;
import com.midavel.ag.backends.android.AndroidConfig;

public class GameActivity extends BaseActivity {

    @Override
    protected final String getAdUnitId() {
        return "YOUR_APP_ID";
    }

    @Override
    protected final String getTrackingId() {
        return  "YOUR_TRACKING_ID";
    }

	@Override
	protected final void configure(AndroidConfig config) {
		config.touchSleepTime = 10;
	}

	@Override
	protected final GameLoop createLoop() {
		return new Game();
	}

	@Override
	protected final void releaseResources() {
		Sounds.stopMusic(Sounds.itemBomb);
        Sounds.stopMusic(Sounds.itemSlow);
        Sounds.stopMusic(Sounds.itemTime);
        Sounds.stopMusic(Sounds.lastTime);
        Sounds.stopMusic(Sounds.musicGame);
	}

}
