/*
 * Floating item with hitCount 2. Once started, it moves toward the top edge 50 units in from the
 * right. When it finishes it adds the scene's time bonus, and it plays its own track as music
 * while shown.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.Animation;

public final class TimeItem extends FloatingItem {

    public TimeItem(Game game) {
        super(game);
        animation = new Animation(0.06f, Assets.item_time_1, Assets.item_time_2);
        hitCount = 2;
    }

    @Override
    public final void onStart() {
        super.onStart();
        moveTo(game.width - 50, game.height);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        game.gameScene.addTimeBonus();
    }

    @Override
    public final void onShow() {
        Sounds.playMusic(Sounds.itemTime);
    }

    @Override
    public final void onHide() {
        Sounds.stopMusic(Sounds.itemTime);
    }
}
