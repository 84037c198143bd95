/*
 * The end-of-game score panel. It is a group laid over the dialog background and centred in the
 * game area, showing a congratulation title, final and best score labels with values, an optional
 * new-best badge and a next button. showScore submits the score, shows the badge only for a new
 * record, and writes both numbers into reusable CharBuilders shown by the value labels. The next
 * button's listener removes the dialog and opens the restart panel.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.ag.scenes.scene2d.ui.Image;
import com.midavel.ag.scenes.scene2d.ui.Label;

	public final class ScoreDialog extends com.midavel.ag.scenes.scene2d.Group {

        Game game;
        Image dialog;
        Image titleCongratulation;
        Image titleNewBest;
        Label finalScoreLabel;
        Label scoreValue;
        com.midavel.ag.util.CharBuilder scoreText;
        Label bestScoreLabel;
        Label bestScoreValue;
        com.midavel.ag.util.CharBuilder bestScoreText;
        Button nextButton;

        public ScoreDialog(final Game game) {
            super(null);
            this.game = game;
            dialog = new Image(null, Assets.dialog);
            // The group takes its size from the background image, so every child position is
            // relative to the dialog.
            width = dialog.width;
            height = dialog.height;
            // Centred once, at construction.
            x = game.width * 0.5f - width * 0.5f;
            y = game.height * 0.5f - height * 0.5f;

            titleCongratulation = new Image(null, Assets.title_congradulation);
            titleCongratulation.x = width * 0.5f - titleCongratulation.width * 0.5f;
            titleCongratulation.y = height - titleCongratulation.height - 50;

            titleNewBest = new Image(null, Assets.title_newbest);
            // Placed so 30% of the badge sticks out past the top-right corner: with width 400 and
            // a 100 px badge, x is 330 and its right edge is at 430.
            titleNewBest.x = width - titleNewBest.width * 0.7f;
            titleNewBest.y = height - titleNewBest.height * 0.7f;

            finalScoreLabel = new Label(Assets.font);
            // Labels sit at the horizontal centre with CENTER alignment; each value is 30 px below
            // its label, and the next label is 50 px lower.
            finalScoreLabel.x = width * 0.5f;
            finalScoreLabel.y = titleCongratulation.y - 70;
            finalScoreLabel.color.clamp();
            finalScoreLabel.setText("Final Score", com.midavel.ag.graphics.g2d.Alignment.CENTER);

            scoreValue = new Label(Assets.font);
            scoreValue.x = width * 0.5f;
            scoreValue.y = finalScoreLabel.y - 30;
            scoreValue.color.clamp();
            scoreText = new com.midavel.ag.util.CharBuilder(8);

            bestScoreLabel = new Label(Assets.font);
            bestScoreLabel.x = width * 0.5f;
            bestScoreLabel.y = scoreValue.y - 50;
            bestScoreLabel.color.clamp();
            bestScoreLabel.setText("Best Score", com.midavel.ag.graphics.g2d.Alignment.CENTER);

            bestScoreValue = new Label(Assets.font);
            bestScoreValue.x = width * 0.5f;
            bestScoreValue.y = bestScoreLabel.y - 30;
            bestScoreValue.color.clamp();
            bestScoreText = new com.midavel.ag.util.CharBuilder(8);

            nextButton = new Button(null, Assets.btn_next_up, Assets.btn_next_down);
            nextButton.x = width * 0.5f - nextButton.width * 0.5f;
            nextButton.y = 50;
            nextButton.clickListener = new ScoreDialogNextListener(this, game);

            // Add order sets draw order: the background goes first, so everything else draws over
            // it.
            addActor(dialog);
            addActor(titleCongratulation);
            addActor(titleNewBest);
            addActor(finalScoreLabel);
            addActor(scoreValue);
            addActor(bestScoreLabel);
            addActor(bestScoreValue);
            addActor(nextButton);
        }

        public void showScore(int currentScore, int bestScore, boolean newRecord) {
            //submit score 
            Game.submitScore(currentScore);

            // Removed first and added back only for a record, so an old badge does not stay on a
            // later non-record score.
            titleNewBest.remove();
            if (newRecord) {
                addActor(titleNewBest);
            }
            scoreText.setValue(currentScore);
            scoreValue.setText(scoreText, com.midavel.ag.graphics.g2d.Alignment.CENTER);
            bestScoreText.setValue(bestScore);
            bestScoreValue.setText(bestScoreText, com.midavel.ag.graphics.g2d.Alignment.CENTER);
        }
    }
