/*
 * Runs when the time bonus dialog's slide-out ends: it detaches the dialog and moves it back to
 * the centre of the game area, so it is centred again when next added.
 */
package com.midavel.bugs;

	final class DialogLayoutListener implements com.midavel.ag.scenes.scene2d.OnActionCompleted {

        final TimeBonusDialog dialog;
        final Game game;

        DialogLayoutListener(TimeBonusDialog dialog, Game game) {
            this.dialog = dialog;
            this.game = game;
        }

        @Override
		public void completed() {
            dialog.remove();
            dialog.x = game.width * 0.5f - dialog.width * 0.5f;
            dialog.y = game.height * 0.5f - dialog.height * 0.5f;
        }
    }
