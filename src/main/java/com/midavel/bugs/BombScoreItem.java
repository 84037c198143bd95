/*
 * A FireItem that only sets its own two-frame score-bomb animation; all other behaviour comes from
 * FireItem.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.Animation;

public final class BombScoreItem extends FireItem {

    public BombScoreItem(Game game) {
        super(game);
        animation = new Animation(0.06f, Assets.item_bomb_score_1, Assets.item_bomb_score_2);
    }
}
