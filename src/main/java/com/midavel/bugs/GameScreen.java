/*
 * The base for the game's screens. It keeps the Game and the running GameActivity, and maps the
 * back action: exit from the menu, go to the mode screen from the game scene, otherwise return to
 * the menu through the loader.
 */
package com.midavel.bugs;

	public abstract class GameScreen extends com.midavel.game.Screen {

        public Game game;
        public GameActivity activity;

        public GameScreen(Game game) {
            super(game, (byte) 0);
            this.game = game;
            this.activity = (GameActivity) com.midavel.game.Engine2.app;
        }

        @Override
		public void onBack() {
            if (game.getCurrentScreen() == game.menuScreen) {
                game.exit();
            } else if (game.getCurrentScreen() == game.gameScene) {
                game.setScreen(game.modeScreen);
            } else {
                game.loader.setScreen(game.menuScreen);
            }
        }
    }
