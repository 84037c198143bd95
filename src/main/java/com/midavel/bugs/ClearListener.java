package com.midavel.bugs;

import com.midavel.ag.scene.actors.Callback;

/**
 * Resets the time bonus label and sets the third item's type to 5.
 */
final class ClearListener implements Callback {
    final GameScene scene;

    ClearListener(GameScene scene) {
        this.scene = scene;
    }
    @Override
    public void run() {
        scene.timeBonusLabel.reset();
        scene.itemThird.type = 5;
    }
}
