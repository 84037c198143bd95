/*
 * Actor placed at the centre of the game area that never handles touches. It draws nothing until
 * centerTexture is set. Once it is, it draws that texture centred on its position and turned about
 * its middle, with sideTexture 60 units to the right.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;

public final class HudOverlay extends Actor {

    TextureRegion centerTexture;
    TextureRegion sideTexture;

    public HudOverlay(Game game) {
        super(null);
        x = game.width * 0.5f;
        y = game.height * 0.5f;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        if (centerTexture != null) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            // The centre texture is scaled by scaleX on both axes and rotated by rotation about
            // its middle.
            float halfWidth = centerTexture.regionWidth * 0.5f;
            float halfHeight = centerTexture.regionHeight * 0.5f;
            batch.draw(centerTexture, x - halfWidth, y - halfHeight,
                    halfWidth, halfHeight,
                    centerTexture.regionWidth, centerTexture.regionHeight,
                    scaleX, scaleX, rotation);

            // sideTexture is read whenever centerTexture is set, so both must be assigned
            // together.
            halfHeight = sideTexture.regionHeight * 0.5f;
            float sideX = x + 60;
            // The side texture's left edge is 60 right of centre, vertically centred on y and
            // raised by 5.
            batch.draw(sideTexture, sideX, y - halfHeight + 5);
        }
    }

    @Override protected final boolean touchDown(float x, float y, int pointer) { return false; }
    @Override protected final boolean touchUp(float x, float y, int pointer) { return false; }
    @Override protected final boolean touchDragged(float x, float y, int pointer) { return false; }
}
