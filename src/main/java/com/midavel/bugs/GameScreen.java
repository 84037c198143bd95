package com.midavel.bugs;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

	/**
	 * The base for every screen. The hosting activity must be a GameActivity, or the cast fails at
	 * construction.
	 */
	public abstract class GameScreen extends com.midavel.game.Screen {

        public Game game;
        public GameActivity activity;
        public GoogleAnalyticsTracker tracker2;

        public GameScreen(Game game) {
            super(game, (byte) 0);
            this.game = game;
            this.activity = (GameActivity) com.midavel.game.Engine2.app;
            this.tracker2 = activity.tracker;
        }

        @Override
		public void onBack() {
            if (game.getCurrentScreen() == game.menuScreen) {
                game.exit();
            } else if (game.getCurrentScreen() == game.gameScene) {
                game.setScreen(game.soundManager);
            } else {
                game.loader.a(game.menuScreen);
            }
        }
    }
