/*
 * A full-screen fade shown at game over: a white quad over the game area and, outside classic
 * mode, a shaking, growing "lose" image. act counts elapsed time. After one second it lowers alpha
 * by 0.3 per second. Once alpha is below zero the actor marks itself finished and tells the game
 * scene to expire its current item. It handles no touches.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

	public final class GameOverOverlay extends Actor {

        float elapsed;
        Game game;
        TextureRegion background;
        TextureRegion loseTexture;

        public GameOverOverlay (Game game) {
            super(null);
            this.game = game;
            background = Assets.white;
            loseTexture = Assets.score_lose;
            width = game.width;
            height = game.height;
        }

        @Override
		protected void act(float delta) {
            super.act(delta);
            elapsed += delta;
            // If alpha starts at 1, it takes 1 / 0.3 ≈ 3.33 s of fading to drop below zero, about
            // 4.33 s after the overlay starts.
            if(elapsed > 1) {
                color.a -= 0.3f * delta;
            }
            if(color.a < 0) {
                setFinished(true);
                game.gameScene.expireCurrentItem();
            }
        }

        @Override
		protected void draw(SpriteBatch batch, float parentAlpha) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            batch.draw(background, 0, 0, width, height);

            // The image is only drawn while alpha is above 0.7. Starting from alpha 1, that is the
            // first second plus one more second of fading.
            if(!LevelConfig.isClassicMode() && color.a > 0.7f) {
                // A new random offset in the range -15 to 15 on each axis every frame makes the
                // image shake around the screen centre.
                float offsetx = com.midavel.ag.math.MathUtils.random(-15, 15);
                offsetx += game.width * 0.5f;
                float offsety = com.midavel.ag.math.MathUtils.random(-15, 15);
                offsety += game.height * 0.5f;
                float originX = loseTexture.regionWidth * 0.5f;
                float originY = loseTexture.regionHeight * 0.5f;
                // The scale holds at 0.7 until elapsed reaches 0.875 s, then grows by 0.8 per
                // second; at 1.5 s it is 1.2.
                float scale = Math.max(0.7f, elapsed * 0.8f);
                batch.draw(loseTexture,
                    offsetx,
                    offsety,
                    originX,
                    originY,
                    loseTexture.regionWidth,
                    loseTexture.regionHeight,
                    scale,
                    scale,
                    0);
            }
        }

        @Override
		protected boolean touchDown(float x, float y, int p) {
            return false;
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
