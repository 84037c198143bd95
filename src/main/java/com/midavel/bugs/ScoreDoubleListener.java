/*
 * Completion callback for the banner's slide-out; it marks the ScoreDoubleActor finished.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

final class ScoreDoubleListener implements OnActionCompleted {
    final ScoreDoubleActor owner;

    ScoreDoubleListener(ScoreDoubleActor owner) {
        this.owner = owner;
    }

    @Override
    public void completed() {
        owner.setFinished(true);
    }
}
