/*
 * Retry button listener on the game-over dialog. It plays the click sound, then starts a
 * 0.15-second move of the dialog to y = -height, keeping its x. It resets the game right away
 * instead of waiting for the move. When the move completes, the shared centerAction detaches and
 * recentres the dialog.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.OnActionCompleted;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class RetryClickListener implements ClickListener {

    final GameOverDialog dialog;
    final OnActionCompleted centerAction;
    final Game game;

    RetryClickListener(GameOverDialog dialog, OnActionCompleted centerAction, Game game) {
        this.dialog = dialog;
        this.centerAction = centerAction;
        this.game = game;
    }

    @Override
    public final void click() {
        Sounds.playSound(Sounds.buttonClick);
        Action moveAction = MoveTo.create(dialog.x, -dialog.height, 0.15f);
        moveAction.setCompletionListener(centerAction);
        dialog.action(moveAction);
        game.gameScene.resetGame();
    }
}
