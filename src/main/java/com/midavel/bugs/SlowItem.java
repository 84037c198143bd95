/*
 * Floating item with hitCount 1. Once started, it moves toward the top edge 50 units in from the
 * right. When it finishes it starts the scene's slow motion, and it plays its own track as music
 * while shown.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.Animation;

public final class SlowItem extends FloatingItem {

    public SlowItem(Game game) {
        super(game);
        animation = new Animation(0.06f, Assets.item_slow_1, Assets.item_slow_2);
        hitCount = 1;
    }

    @Override
    public final void onStart() {
        super.onStart();
        moveTo(game.width - 50, game.height);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        game.gameScene.startSlowMotion();
    }

    @Override
    public final void onShow() {
        Sounds.playMusic(Sounds.itemSlow);
    }

    @Override
    public final void onHide() {
        Sounds.stopMusic(Sounds.itemSlow);
    }
}
