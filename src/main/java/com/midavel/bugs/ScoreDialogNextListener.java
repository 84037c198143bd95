package com.midavel.bugs;

	/**
	 * Closes the score dialog and returns the game scene to its next state.
	 */
	final class ScoreDialogNextListener implements com.midavel.ag.e.a.b.b {

        final ScoreDialog dialog;
        final Game game;

        ScoreDialogNextListener(ScoreDialog dialog, Game game) {
            this.dialog = dialog;
            this.game = game;
        }

        @Override
		public void a() {
            Sounds.playSound(Sounds.buttonClick);
            dialog.a();
            game.gameScene.h();
        }
    }
