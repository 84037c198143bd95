/*
 * Actor that draws an integer's digits as images from Assets.num, 20 units apart, either starting
 * at x or centred on it. It never handles touches.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.util.CharBuilder;

public final class ScoreLabel extends Actor {

    boolean centered;
    CharBuilder digits = new CharBuilder(10);

    public ScoreLabel() {
        super(null);
        setValue(0);
    }

    public final void setValue(int value) {
        digits.setValue(value);
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g,
                color.b, color.a * parentAlpha);
        int len = digits.length();
        for (int i = 0; i < len; i++) {
            // Each character becomes its digit by subtracting '0' (48), so '7' gives 7, and that
            // digit indexes Assets.num.
            int digit = digits.charAt(i) - 48;
            TextureRegion t = (TextureRegion) Assets.num.get(digit);
            float off = i;
            // Centred shifts left by half the length, e.g. three digits start 1.5 steps left of x.
            if (centered) off -= len * 0.5f;
            // Each digit moves 20 units right, so an uncentred three-digit value runs from x to x
            // + 40. Centred, the same value starts at x - 30.
            batch.draw(t, x + off * 20, y);
        }
    }

    @Override protected final boolean touchDown(float x, float y, int pointer) { return false; }
    @Override protected final boolean touchUp(float x, float y, int pointer) { return false; }
    @Override protected final boolean touchDragged(float x, float y, int pointer) { return false; }
}
