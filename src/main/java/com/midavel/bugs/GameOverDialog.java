/*
 * Game-over panel built once and reused for each finished game. The constructor lays out, in the
 * dialog's own coordinates, a background, three title images, the final-score and best-score
 * labels and a retry button. It also centres the dialog on the game area. showResult submits the
 * score and picks which titles and numbers are shown. The retry listener moves the dialog to y =
 * -height, and DialogCenterAction detaches and recentres it when that move completes.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.OnActionCompleted;
import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.ag.scenes.scene2d.ui.Image;
import com.midavel.ag.scenes.scene2d.ui.Label;
import com.midavel.ag.util.CharBuilder;

public final class GameOverDialog extends Group {

    Game game;

    Image dialogBackground;
    Image titleOver;
    Image titleTimeUp;
    Image titleNewBest;

    Label finalScoreTitle;
    Label finalScoreLabel;
    CharBuilder scoreDigits;

    Label bestScoreTitle;

    Label bestScoreLabel;
    CharBuilder bestDigits;

    Button retryButton;

    public GameOverDialog(Game game) {
        super(null);
        this.game = game;
        dialogBackground = new Image(null, Assets.dialog);
        // The dialog takes the background's size, so every child offset below is relative to it.
        width = dialogBackground.width;
        height = dialogBackground.height;
        // Centres the dialog; for example, a 400-wide dialog in a 480-wide game gets x = 240 - 200
        // = 40.
        x = game.width * 0.5f - width * 0.5f;
        y = game.height * 0.5f - height * 0.5f;

        titleOver = new Image(null, Assets.title_over);
        titleOver.x = width * 0.5f - titleOver.width * 0.5f;
        titleOver.y = height - titleOver.height - 50;

        titleTimeUp = new Image(null, Assets.title_timeup);
        titleTimeUp.x = width * 0.5f - titleTimeUp.width * 0.5f;
        titleTimeUp.y = height - titleTimeUp.height - 50;

        titleNewBest = new Image(null, Assets.title_newbest);
        // The new-best badge overhangs the top-right corner, with 30% of its width and height
        // lying outside the dialog.
        titleNewBest.x = width - titleNewBest.width * 0.7f;
        titleNewBest.y = height - titleNewBest.height * 0.7f;

        finalScoreTitle = new Label(Assets.font);
        finalScoreTitle.x = width * 0.5f;
        // The labels stack downward from the title: the final-score title is 70 below it and its
        // value 30 lower, followed by the best-score pair at 50 and 30. Each label is centred on
        // the dialog's middle.
        finalScoreTitle.y = titleOver.y - 70;
        finalScoreTitle.color.clamp();
        finalScoreTitle.setText("Final Score", com.midavel.ag.graphics.g2d.Alignment.CENTER);

        finalScoreLabel = new Label(Assets.font);
        finalScoreLabel.x = width * 0.5f;
        finalScoreLabel.y = finalScoreTitle.y - 30;
        finalScoreLabel.color.clamp();
        // Digit buffers that showResult refills on every call instead of building new strings.
        scoreDigits = new CharBuilder(8);

        bestScoreTitle = new Label(Assets.font);
        bestScoreTitle.x = width * 0.5f;
        bestScoreTitle.y = finalScoreLabel.y - 50;
        bestScoreTitle.color.clamp();
        bestScoreTitle.setText("Best Score", com.midavel.ag.graphics.g2d.Alignment.CENTER);

        bestScoreLabel = new Label(Assets.font);
        bestScoreLabel.x = width * 0.5f;
        bestScoreLabel.y = bestScoreTitle.y - 30;
        bestScoreLabel.color.clamp();
        bestDigits = new CharBuilder(8);


        // One completion callback shared by every retry click.
        OnActionCompleted centerAction = new DialogCenterAction(this, game);

        retryButton = new Button(null, Assets.btn_retry_up, Assets.btn_retry_down);
        retryButton.x = width * 0.5f - retryButton.width * 0.5f;
        retryButton.y = 50;
        retryButton.clickListener = new RetryClickListener(this, centerAction, game);

        // Children are added in draw order: the background first, then the labels and button, and
        // the title images last so they sit on top.
        addActor(dialogBackground);
        addActor(finalScoreTitle);
        addActor(finalScoreLabel);
        addActor(bestScoreTitle);
        addActor(bestScoreLabel);
        addActor(retryButton);
        addActor(titleOver);
        addActor(titleTimeUp);
        addActor(titleNewBest);
    }

    /**
     * Submits the result through game.submitScore before updating the display.
     */
    public final void showResult(int result, int bestResult, boolean newBest) {
        game.submitScore(result);

        // Each title is removed before it may be re-added, so repeated calls on the reused dialog
        // never stack duplicates.
        titleNewBest.remove();
        if (newBest) addActor(titleNewBest);
        scoreDigits.setValue(result);
        finalScoreLabel.setText(scoreDigits, com.midavel.ag.graphics.g2d.Alignment.CENTER);

        bestDigits.setValue(bestResult);
        bestScoreLabel.setText(bestDigits, com.midavel.ag.graphics.g2d.Alignment.CENTER);

        titleTimeUp.remove();
        titleOver.remove();

        // Mode 0 shows the game-over title; any other mode shows the time-up title.
        if (LevelConfig.mode == 0) addActor(titleOver);
        else addActor(titleTimeUp);
    }
}
