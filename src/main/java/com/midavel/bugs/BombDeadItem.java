/*
 * A FireItem that only sets its own two-frame dead-bomb animation; all other behaviour comes from
 * FireItem.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.Animation;

public final class BombDeadItem extends FireItem {

    public BombDeadItem(Game game) {
        super(game);
        animation = new Animation(0.06f, Assets.item_bomb_dead_1, Assets.item_bomb_dead_2);
    }
}
