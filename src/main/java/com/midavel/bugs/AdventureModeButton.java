/*
 * A menu actor that picks adventure mode. It draws a fixed panel, a digit region chosen by
 * LevelConfig.levelCount, and a two-frame fish animation rotated 70 degrees. act adds to animTime
 * and draw reads it to choose the fish frame, so the fish holds one frame unless act runs each
 * frame. A touch inside the bounds sets the global mode, resets the help screen, logs a page view
 * and then switches to the help screen.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.graphics.g2d.Animation;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

	public final class AdventureModeButton extends Actor {

        /**
         * Seconds added up by act since construction; nothing resets it.
         */
        float animTime;
        Game game;
        TextureRegion adventureTexture;
        TextureRegion numberTexture;
        Animation fishAnimation;
        GoogleAnalyticsTracker tracker;

        public AdventureModeButton(Game game) {
            super(null);
            this.game = game;
            adventureTexture = Assets.mode_adventure;
            // The digit is chosen once here, so a later change to LevelConfig.levelCount only
            // shows on a newly built button.
            numberTexture = (TextureRegion) Assets.num.get(LevelConfig.levelCount);
            // These bounds come from the panel region and are what touchDown tests against.
            width = adventureTexture.regionWidth;
            height = adventureTexture.regionHeight;
            fishAnimation = new Animation(0.1f, Assets.fish_yellow_1, Assets.fish_yellow_2);
            // The running application must be a GameActivity, or this cast throws.
            this.tracker = ((GameActivity) com.midavel.game.Engine2.app).tracker;
        }

        @Override
		protected void act(float delta) {
            super.act(delta);
            animTime += delta;
        }

        @Override
		protected void draw(SpriteBatch batch, float parentAlpha) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            batch.draw(adventureTexture, x, y);
            // The offsets are measured from the panel's lower-left corner.
            batch.draw(numberTexture, x + 115, y + 75);
            // Frames switch every 0.1 s. animTime keeps growing, so the animation call must handle
            // looping.
            TextureRegion fish = fishAnimation.getKeyFrame(animTime);
            // The rotation origin is the frame's centre; subtracting it from the draw position
            // puts the fish's centre at (x + 35, y + 85).
            float originX = fish.regionWidth * 0.5f;
            float originY = fish.regionHeight * 0.5f;
            batch.draw(fish,
                x + 35 - originX,
                y + 85 - originY,
                originX,
                originY,
                fish.regionWidth,
                fish.regionHeight,
                1,
                1,
                70);
        }

        @Override
		protected boolean touchDown(float x, float y, int p) {
            // Coordinates are local to the actor, and the comparisons are strict, so a touch
            // exactly on an edge is not a click.
            boolean clicked = x > 0 && y > 0 && x < width && y < height;
            if(clicked) {
                Sounds.playSound(Sounds.buttonClick);
                // Mode 0 is adventure. The help screen is reset before the screen switches so the
                // new mode takes effect.
                LevelConfig.mode = 0;
                game.helpScreen.resetButtons();
                tracker.trackPageView("/mode_adventure");
                game.setScreen(game.helpScreen);
            }
            // Reports whether the touch landed inside, and so whether this actor handled it.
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
