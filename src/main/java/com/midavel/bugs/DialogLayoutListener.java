package com.midavel.bugs;

	/**
	 * Runs when the slide-out action completes. Removing the dialog first keeps it off screen, and
	 * re-centring restores the start position for reuse.
	 */
	final class DialogLayoutListener implements com.midavel.ag.e.a.g {

        final TimeBonusDialog dialog;
        final Game game;

        DialogLayoutListener(TimeBonusDialog dialog, Game game) {
            this.dialog = dialog;
            this.game = game;
        }

        @Override
		public void a() {
            dialog.a();
            dialog.d_3 = game.e * 0.5f - dialog.f_2 * 0.5f;
            dialog.e_3 = game.f * 0.5f - dialog.g_2 * 0.5f;
        }
    }
