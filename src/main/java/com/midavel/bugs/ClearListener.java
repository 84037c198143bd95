package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

/**
 * Takes the faded bonus image off the stage and marks the time item expired.
 */
final class ClearListener implements OnActionCompleted {
    final GameScene scene;

    ClearListener(GameScene scene) {
        this.scene = scene;
    }
    @Override
    public void completed() {
        scene.bonusImage.setFinished(true);
        scene.timeItem.state = FloatingItem.STATE_EXPIRED;
    }
}
