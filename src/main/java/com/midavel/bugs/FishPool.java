/*
 * Pool of Fish actors; newObject builds each one with the shared Game, and Fish.recycle returns
 * fish to this pool.
 */
package com.midavel.bugs;

import com.midavel.ag.utils.ObjectPool;

final class FishPool extends ObjectPool {
    final GameScene scene;
    final Game game;

    FishPool(GameScene scene, Game game) {
        super(16, 64);
        this.scene = scene;
        this.game = game;
    }

    @Override
    protected Object newObject() {
        return new Fish(game);
    }
}
