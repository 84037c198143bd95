/*
 * A menu actor that picks happy mode. It draws its panel and a pointer whose angle act lowers by
 * 30 degrees per second, and draw reads that angle. A touch inside the bounds sets mode 2, resets
 * the help screen, logs a page view and shows the help screen.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

	public final class HappyModeButton extends Actor {

        /**
         * This keeps falling without bound; after 12 s it is -360, one full turn.
         */
        float pointerAngle;
        Game game;
        TextureRegion happyTexture;
        TextureRegion pointerTexture;
        GoogleAnalyticsTracker tracker;

        public HappyModeButton(Game game) {
            super(null);
            this.game = game;
            happyTexture = Assets.mode_happy;
            width = happyTexture.regionWidth;
            height = happyTexture.regionHeight;
            pointerTexture = Assets.mode_happy_pointer;
            tracker = ((GameActivity) com.midavel.game.Engine2.app).tracker;
        }

        @Override
		protected void act(float delta) {
            super.act(delta);
            pointerAngle -= 30f * delta;
        }

        @Override
		protected void draw(SpriteBatch batch, float parentAlpha) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            batch.draw(happyTexture, x, y);
            // The pivot is 5 px into the pointer image on each axis, so the pointer turns about
            // the point (x + 48, y + 84).
            float originX = 5;
            float originY = 5;
            float px = x + 43;
            float py = y + 79;
            // Scale stays 1; only the rotation changes from frame to frame.
            batch.draw(pointerTexture,
                px,
                py,
                originX,
                originY,
                pointerTexture.regionWidth,
                pointerTexture.regionHeight,
                1,
                1,
                pointerAngle);
        }

        @Override
		protected boolean touchDown(float x, float y, int p) {
            // Strict local-bounds test, as in the other mode buttons.
            boolean clicked = x > 0 && y > 0 && x < width && y < height;
            if(clicked) {
                Sounds.playSound(Sounds.buttonClick);
                // Mode 2 is happy. The help screen is reset before it is shown.
                LevelConfig.mode = 2;
                game.helpScreen.resetButtons();
                tracker.trackPageView("/mode_happy");
                game.setScreen(game.helpScreen);
            }
            // True only when the touch was inside the panel.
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
