/*
 * The level-complete panel. It is a group over the dialog background showing a completed title,
 * time bonus and score labels with values, and a next button. showResults writes both numbers into
 * reusable CharBuilders that the value labels display. The next button's NextLevelListener slides
 * the dialog off the top and starts the next level. When the slide ends, DialogLayoutListener
 * removes the dialog and centres it again, ready to be shown in place.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.ag.scenes.scene2d.ui.Image;
import com.midavel.ag.scenes.scene2d.ui.Label;

	public final class TimeBonusDialog extends com.midavel.ag.scenes.scene2d.Group {

        /**
         * Built at field setup, before the constructor body, because the constructor reads its
         * width and height first.
         */
        Image dialog = new Image(null, Assets.dialog);
        Image titleCompleted;
        Label timeBonusLabel;
        Label timeBonusValue;
        com.midavel.ag.util.CharBuilder timeBonusText;
        Label scoreLabel;
        Label scoreValue;
        com.midavel.ag.util.CharBuilder scoreText;
        Button nextButton;

        public TimeBonusDialog(final Game game) {
            super(null);
            width = dialog.width;
            height = dialog.height;
            // Centred in the game area at construction.
            x = game.width * 0.5f - width * 0.5f;
            y = game.height * 0.5f - height * 0.5f;

            titleCompleted = new Image(null, Assets.title_completed);
            titleCompleted.x = width * 0.5f - titleCompleted.width * 0.5f;
            // 50 px below the top edge; each value sits 30 px below its label, and the next label
            // 50 px lower.
            titleCompleted.y = height - titleCompleted.height - 50;

            timeBonusLabel = new Label(Assets.font);
            timeBonusLabel.x = width * 0.5f;
            timeBonusLabel.y = titleCompleted.y - 70;
            timeBonusLabel.color.clamp();
            timeBonusLabel.setText("Time Bonus", com.midavel.ag.graphics.g2d.Alignment.CENTER);

            timeBonusValue = new Label(Assets.font);
            timeBonusValue.x = width * 0.5f;
            timeBonusValue.y = timeBonusLabel.y - 30;
            timeBonusValue.color.clamp();
            timeBonusText = new com.midavel.ag.util.CharBuilder(8);

            scoreLabel = new Label(Assets.font);
            scoreLabel.x = width * 0.5f;
            scoreLabel.y = timeBonusValue.y - 50;
            scoreLabel.color.clamp();
            scoreLabel.setText("Score", com.midavel.ag.graphics.g2d.Alignment.CENTER);

            scoreValue = new Label(Assets.font);
            scoreValue.x = width * 0.5f;
            scoreValue.y = scoreLabel.y - 30;
            scoreValue.color.clamp();
            scoreText = new com.midavel.ag.util.CharBuilder(8);

            // The completion listener is made first and handed to the click listener, which
            // attaches it to each slide-out move.
            com.midavel.ag.scenes.scene2d.OnActionCompleted listener = new DialogLayoutListener(this, game);
            nextButton = new Button(null, Assets.btn_next_up, Assets.btn_next_down);
            nextButton.x = width * 0.5f - nextButton.width * 0.5f;
            nextButton.y = 50;
            nextButton.clickListener = new NextLevelListener(this, game, listener);

            // Add order sets draw order, with the background first.
            addActor(dialog);
            addActor(titleCompleted);
            addActor(timeBonusLabel);
            addActor(timeBonusValue);
            addActor(scoreLabel);
            addActor(scoreValue);
            addActor(nextButton);
        }

        /**
         * Only the value texts change; the same builders are reused on every call.
         */
        public void showResults(int timeBonus, int score) {
            timeBonusText.setValue(timeBonus);
            timeBonusValue.setText(timeBonusText, com.midavel.ag.graphics.g2d.Alignment.CENTER);
            scoreText.setValue(score);
            scoreValue.setText(scoreText, com.midavel.ag.graphics.g2d.Alignment.CENTER);
        }
    }
