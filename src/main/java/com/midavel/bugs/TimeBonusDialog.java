package com.midavel.bugs;

import com.midavel.ag.e.a.b.a_2;
import com.midavel.ag.e.a.b.c;
import com.midavel.ag.e.a.b.d;

	/**
	 * Level-complete dialog, centred, with the next button sliding it away.
	 */
	public final class TimeBonusDialog extends com.midavel.ag.e.a.e {

        c dialog = new c(null, Assets.dialog);
        c titleCompleted;
        d timeBonusLabel;
        d timeBonusValue;
        com.midavel.ag.b.k timeBonusText;
        d scoreLabel;
        d scoreValue;
        com.midavel.ag.b.k scoreText;
        a_2 nextButton;

        public TimeBonusDialog(final Game game) {
            super(null);
            f_2 = dialog.f_2;
            g_2 = dialog.g_2;
            d_3 = game.e * 0.5f - f_2 * 0.5f;
            e_3 = game.f * 0.5f - g_2 * 0.5f;

            titleCompleted = new c(null, Assets.title_completed);
            titleCompleted.d_3 = f_2 * 0.5f - titleCompleted.f_2 * 0.5f;
            titleCompleted.e_3 = g_2 - titleCompleted.g_2 - 50;

            timeBonusLabel = new d(Assets.font);
            timeBonusLabel.d_3 = f_2 * 0.5f;
            timeBonusLabel.e_3 = titleCompleted.e_3 - 70;
            timeBonusLabel.m.a();
            timeBonusLabel.a("Time Bonus", com.midavel.ag.graphics.g2d.d.CENTER);

            timeBonusValue = new d(Assets.font);
            timeBonusValue.d_3 = f_2 * 0.5f;
            timeBonusValue.e_3 = timeBonusLabel.e_3 - 30;
            timeBonusValue.m.a();
            timeBonusText = new com.midavel.ag.b.k(8);

            scoreLabel = new d(Assets.font);
            scoreLabel.d_3 = f_2 * 0.5f;
            scoreLabel.e_3 = timeBonusValue.e_3 - 50;
            scoreLabel.m.a();
            scoreLabel.a("Score", com.midavel.ag.graphics.g2d.d.CENTER);

            scoreValue = new d(Assets.font);
            scoreValue.d_3 = f_2 * 0.5f;
            scoreValue.e_3 = scoreLabel.e_3 - 30;
            scoreValue.m.a();
            scoreText = new com.midavel.ag.b.k(8);

            // The layout listener runs after the slide-out finishes. It removes the dialog and
            // re-centres it for the next time it is shown.
            com.midavel.ag.e.a.g listener = new DialogLayoutListener(this, game);
            nextButton = new a_2(null, Assets.btn_next_up, Assets.btn_next_down);
            nextButton.d_3 = f_2 * 0.5f - nextButton.f_2 * 0.5f;
            nextButton.e_3 = 50;
            nextButton.q = new NextLevelListener(this, game, listener);

            a(dialog);
            a(titleCompleted);
            a(timeBonusLabel);
            a(timeBonusValue);
            a(scoreLabel);
            a(scoreValue);
            a(nextButton);
        }

        /**
         * This only updates the texts. It does not add the dialog to any stage.
         */
        public void showResults(int timeBonus, int score) {
            timeBonusText.a(timeBonus);
            timeBonusValue.a(timeBonusText, com.midavel.ag.graphics.g2d.d.CENTER);
            scoreText.a(score);
            scoreValue.a(scoreText, com.midavel.ag.graphics.g2d.d.CENTER);
        }
    }
