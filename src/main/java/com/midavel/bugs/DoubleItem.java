/*
 * Floating item with hitCount 0. Once started, it moves toward x 20 on the top edge of the game
 * area, and when it finishes it starts the game scene's time freeze.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.Animation;

public final class DoubleItem extends FloatingItem {

    public DoubleItem(Game game) {
        super(game);
        animation = new Animation(0.06f, Assets.item_double_1, Assets.item_double_2);
        hitCount = 0;
    }

    @Override
    public final void onStart() {
        super.onStart();
        moveTo(20, game.height);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        game.gameScene.startTimeFreeze();
    }
}
