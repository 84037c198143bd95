/*
 * Completion callback for the retry slide-out of the game-over dialog. It detaches the dialog from
 * its parent and puts it back at the centre of the game area, ready for its next showing.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

final class DialogCenterAction implements OnActionCompleted {

    final GameOverDialog dialog;
    final Game game;

    DialogCenterAction(GameOverDialog dialog, Game game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final void completed() {
        dialog.remove();
        dialog.x = game.width * 0.5f - dialog.width * 0.5f;
        dialog.y = game.height * 0.5f - dialog.height * 0.5f;
    }
}
