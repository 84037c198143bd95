/*
 * Handles the score dialog's next button: plays the click sound, detaches the dialog and asks the
 * game scene to show its restart panel.
 */
package com.midavel.bugs;

	final class ScoreDialogNextListener implements com.midavel.ag.scenes.scene2d.ui.ClickListener {

        final ScoreDialog dialog;
        final Game game;

        ScoreDialogNextListener(ScoreDialog dialog, Game game) {
            this.dialog = dialog;
            this.game = game;
        }

        @Override
		public void click() {
            Sounds.playSound(Sounds.buttonClick);
            dialog.remove();
            game.gameScene.showRestartPanel();
        }
    }
