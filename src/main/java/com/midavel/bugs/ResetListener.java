package com.midavel.bugs;

import com.midavel.ag.scene.actors.Callback;

/**
 * Resets the first item and the freeze label, and sets the second item's type to 5.
 */
final class ResetListener implements Callback {
    final GameScene scene;

    ResetListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.itemFirst.reset();
        scene.freezeLabel.reset();
        scene.itemSecond.type = 5;
    }
}
