package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

/**
 * Click handler for the feedback button; it plays the click sound and then opens a feedback
 * e-mail.
 */
final class FeedbackDialogListener implements ClickListener {
    final FeedbackDialog dialog;
    final Game game;

    FeedbackDialogListener(FeedbackDialog dialog, Game game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public void click() {
        Sounds.playSound(Sounds.buttonClick);
        game.sendFeedback();
    }
}
