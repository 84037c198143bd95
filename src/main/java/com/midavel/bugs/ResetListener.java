package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

/**
 * Takes the slow-motion overlay and text off the stage and marks the slow item expired.
 */
final class ResetListener implements OnActionCompleted {
    final GameScene scene;

    ResetListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void completed() {
        scene.freezeBg.setFinished(true);
        scene.freezeText.setFinished(true);
        scene.slowItem.state = FloatingItem.STATE_EXPIRED;
    }
}
