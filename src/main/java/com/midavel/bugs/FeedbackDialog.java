/*
 * Builds a dialog group sized to its background image and centred in the game area. It holds a
 * title 35 units below its top edge and a feedback button 35 units above its bottom edge, both
 * centred horizontally. Clicks on the button go to FeedbackDialogListener.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.ag.scenes.scene2d.ui.Image;

public final class FeedbackDialog extends Group {
    Image background;
    Image titleImage;
    Button feedbackButton;

    public FeedbackDialog(Game game) {
        super(null);
        background = new Image(null, Assets.dialog);
        width = background.width;
        height = background.height;
        // Centring subtracts half the dialog's size from the game's midpoint, so width and height
        // must be taken from the background first.
        x = game.width * 0.5f - width * 0.5f;
        y = game.height * 0.5f - height * 0.5f;

        titleImage = new Image(null, Assets.title_feedback);
        titleImage.x = width * 0.5f - titleImage.width * 0.5f;
        titleImage.y = height - titleImage.height - 35;

        feedbackButton = new Button(null, Assets.btn_feedback_up, Assets.btn_feedback_down);
        feedbackButton.x = width * 0.5f - feedbackButton.width * 0.5f;
        feedbackButton.y = 35;
        feedbackButton.clickListener = new FeedbackDialogListener(this, game);

        addActor(background);
        addActor(titleImage);
        addActor(feedbackButton);
    }
}
