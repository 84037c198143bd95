/*
 * Completion callback for a fish's swim action; it hands the fish to recycle.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

final class FishListener implements OnActionCompleted {
    final Fish fish;

    FishListener(Fish fish) {
        this.fish = fish;
    }

    @Override
    public void completed() {
        fish.recycle();
    }
}
