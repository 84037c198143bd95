/*
 * A menu actor that picks arcade mode. It draws its panel with a particle fire effect loaded from
 * "data/fire", whose images come from Shared.atlas. There is no act override: the effect is
 * advanced inside draw by the engine's frame time, so it only animates while drawn. A touch inside
 * sets mode 1, resets the help screen, logs a page view and shows the help screen.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.graphics.g2d.ParticleEffect;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

	public final class ArcadeModeButton extends Actor {

        Game game;
        TextureRegion arcadeTexture;
        ParticleEffect fireEffect;
        GoogleAnalyticsTracker tracker;

        public ArcadeModeButton(Game game) {
            super(null);
            this.game = game;
            arcadeTexture = Assets.mode_arcade;
            width = arcadeTexture.regionWidth;
            height = arcadeTexture.regionHeight;
            fireEffect = new ParticleEffect();
            fireEffect.load(com.midavel.game.Engine2.files.getFileHandle("data/fire"));
            // Shared.atlas must already be set when this button is built.
            fireEffect.loadImages(Shared.atlas);
            tracker = ((GameActivity) com.midavel.game.Engine2.app).tracker;
        }

        @Override
		protected void draw(SpriteBatch batch, float parentAlpha) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            batch.draw(arcadeTexture, x, y);
            float fx = x + 63;
            float fy = y + 128;
            // The emitter position is set every frame, so the fire follows the button if it moves.
            fireEffect.setPosition(fx, fy);
            // This uses the global frame delta rather than the stage delta passed to act.
            fireEffect.draw(batch, com.midavel.game.Engine2.graphics.getDeltaTime());
        }

        @Override
		protected boolean touchDown(float x, float y, int p) {
            // Strict local-bounds test, so touches on the edge lines are ignored.
            boolean clicked = x > 0 && y > 0 && x < width && y < height;
            if(clicked) {
                Sounds.playSound(Sounds.buttonClick);
                // Mode 1 is arcade. The help screen is reset before it is shown.
                LevelConfig.mode = 1;
                game.helpScreen.resetButtons();
                tracker.trackPageView("/mode_arcade");
                game.setScreen(game.helpScreen);
            }
            return clicked;
        }

        @Override
		protected boolean touchDragged(float x, float y, int p) {
            return false;
        }

        @Override
		protected boolean touchUp(float x, float y, int p) {
            return false;
        }

    }
