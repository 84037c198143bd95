package com.midavel.bugs;

import com.midavel.ag.e.a.b.a_2;
import com.midavel.ag.e.a.b.c;
import com.midavel.ag.e.a.b.d;

	/**
	 * The end-of-game dialog, centred on screen. Child positions are relative to the dialog, with
	 * y measured up from its bottom.
	 */
	public final class ScoreDialog extends com.midavel.ag.e.a.e {

        Game game;
        c dialog;
        c titleCongratulation;
        c titleNewBest;
        d finalScoreLabel;
        d scoreValue;
        com.midavel.ag.b.k scoreText;
        d bestScoreLabel;
        d bestScoreValue;
        com.midavel.ag.b.k bestScoreText;
        a_2 nextButton;

        public ScoreDialog(final Game game) {
            super(null);
            this.game = game;
            dialog = new c(null, Assets.dialog);
            f_2 = dialog.f_2;
            g_2 = dialog.g_2;
            d_3 = game.e * 0.5f - f_2 * 0.5f;
            e_3 = game.f * 0.5f - g_2 * 0.5f;

            titleCongratulation = new c(null, Assets.title_congradulation);
            titleCongratulation.d_3 = f_2 * 0.5f - titleCongratulation.f_2 * 0.5f;
            titleCongratulation.e_3 = g_2 - titleCongratulation.g_2 - 50;

            titleNewBest = new c(null, Assets.title_newbest);
            // The new-best badge hangs 30% over the top-right corner.
            titleNewBest.d_3 = f_2 - titleNewBest.f_2 * 0.7f;
            titleNewBest.e_3 = g_2 - titleNewBest.g_2 * 0.7f;

            finalScoreLabel = new d(Assets.font);
            finalScoreLabel.d_3 = f_2 * 0.5f;
            finalScoreLabel.e_3 = titleCongratulation.e_3 - 70;
            finalScoreLabel.m.a();
            finalScoreLabel.a("Final Score", com.midavel.ag.graphics.g2d.d.CENTER);

            scoreValue = new d(Assets.font);
            scoreValue.d_3 = f_2 * 0.5f;
            scoreValue.e_3 = finalScoreLabel.e_3 - 30;
            scoreValue.m.a();
            scoreText = new com.midavel.ag.b.k(8);

            bestScoreLabel = new d(Assets.font);
            bestScoreLabel.d_3 = f_2 * 0.5f;
            bestScoreLabel.e_3 = scoreValue.e_3 - 50;
            bestScoreLabel.m.a();
            bestScoreLabel.a("Best Score", com.midavel.ag.graphics.g2d.d.CENTER);

            bestScoreValue = new d(Assets.font);
            bestScoreValue.d_3 = f_2 * 0.5f;
            bestScoreValue.e_3 = bestScoreLabel.e_3 - 30;
            bestScoreValue.m.a();
            bestScoreText = new com.midavel.ag.b.k(8);

            nextButton = new a_2(null, Assets.btn_next_up, Assets.btn_next_down);
            nextButton.d_3 = f_2 * 0.5f - nextButton.f_2 * 0.5f;
            nextButton.e_3 = 50;
            nextButton.q = new ScoreDialogNextListener(this, game);

            // Children are added in draw order, so the background dialog goes first.
            a(dialog);
            a(titleCongratulation);
            a(titleNewBest);
            a(finalScoreLabel);
            a(scoreValue);
            a(bestScoreLabel);
            a(bestScoreValue);
            a(nextButton);
        }

        /**
         * Submits the score on every call, so call this once per finished game.
         */
        public void showScore(int currentScore, int bestScore, boolean newRecord) {
            //submit score 
            Game.submitScore(currentScore);

            // The badge is always removed first and added again only for a record, so repeated
            // calls never stack it.
            titleNewBest.a();
            if (newRecord) {
                a(titleNewBest);
            }
            scoreText.a(currentScore);
            scoreValue.a(scoreText, com.midavel.ag.graphics.g2d.d.CENTER);
            bestScoreText.a(bestScore);
            bestScoreValue.a(bestScoreText, com.midavel.ag.graphics.g2d.d.CENTER);
        }
    }
