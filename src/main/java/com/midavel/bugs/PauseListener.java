package com.midavel.bugs;

import com.midavel.ag.scene.actors.Callback;

/**
 * Removes the level display once its action completes.
 */
final class PauseListener implements Callback {
    final GameScene scene;

    PauseListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.levelDisplay.setFinished(true);
    }
}
