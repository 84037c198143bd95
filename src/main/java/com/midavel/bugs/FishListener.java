package com.midavel.bugs;

import com.midavel.ag.scene.actors.Callback;

/**
 * Recycles the fish when its swim-away sequence finishes.
 */
final class FishListener implements Callback {
    final Fish fish;

    FishListener(Fish fish) {
        this.fish = fish;
    }

    @Override
    public void run() {
        fish.recycle();
    }
}
