package com.midavel.bugs;

import com.midavel.ag.scene.actors.Callback;

/**
 * Ends the score banner once its slide-out action completes.
 */
final class ScoreDoubleListener implements Callback {
    final ScoreDoubleActor owner;

    ScoreDoubleListener(ScoreDoubleActor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setFinished(true);
    }
}
