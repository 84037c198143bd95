/*
 * Action completion callback that marks the game scene's level label finished once the action
 * ends.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

final class PauseListener implements OnActionCompleted {
    final GameScene scene;

    PauseListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void completed() {
        scene.levelLabel.setFinished(true);
    }
}
