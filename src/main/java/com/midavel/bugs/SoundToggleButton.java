/*
 * Menu actor that turns game audio on or off. Each touch inside it flips soundOn, stores the new
 * value under KEY_SOUND in game.settings, and starts or stops the game music. Sounds checks
 * soundOn before every playSound and playMusic call, so this flag decides whether anything plays.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Actor;

public final class SoundToggleButton extends Actor {

    public boolean soundOn = true;
    private TextureRegion onTexture;
    private TextureRegion offTexture;
    Game game;

    public SoundToggleButton(final Game game) {
        super(null);
        this.game = game;
        onTexture = Assets.btn_sound_on;
        offTexture = Assets.btn_sound_off;

        // The size and centred origin come from the on texture and are used both for hit testing
        // and for drawing either state.
        width = onTexture.regionWidth;
        height = onTexture.regionHeight;

        originX = width / 2;
        originY = height / 2;
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        final TextureRegion texture = soundOn ? onTexture : offTexture;

        // Nothing is drawn while the chosen region has no texture.
        if (texture.getTexture() != null) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            // Unit scale with no rotation means unscaled drawing; any other value takes the
            // transformed path.
            if (scaleX == 1 && scaleY == 1 && rotation == 0) {
                batch.draw(texture,
                        x, y,
                        width, height);
            } else {
                batch.draw(texture,
                        x, y,
                        originX, originY, width, height,
                        scaleX, scaleY, rotation);
            }
        }
    }

    @Override
    protected final boolean touchDown(float x, float y, int pointer) {
        // The hit test is in local coordinates with strict bounds, so a touch exactly on an edge
        // does not toggle.
        boolean result = x > 0 && y > 0 && x < width && y < height;
        if (result) {
            soundOn = !soundOn;
            // The choice is saved on every toggle.
            game.settings.putBoolean("KEY_SOUND", soundOn);
            if (soundOn)
                Sounds.playMusic(Sounds.musicGame);
            else
                Sounds.stopMusic(Sounds.musicGame);
        }
        // Reports whether the touch landed inside and was handled.
        return result;
    }

    @Override protected final boolean touchUp(float x, float y, int pointer) { return false; }
    @Override protected final boolean touchDragged(float x, float y, int pointer) { return false; }
}
