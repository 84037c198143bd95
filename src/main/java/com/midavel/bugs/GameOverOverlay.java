package com.midavel.bugs;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;

	/**
	 * A full-screen fade shown at game over. It blocks all touch input by consuming nothing and
	 * handling nothing.
	 */
	public final class GameOverOverlay extends b_2 {

        float tTimer;
        Game game;
        v background;
        v loseTexture;

        public GameOverOverlay (Game game) {
            super(null);
            this.game = game;
            background = Assets.white;
            loseTexture = Assets.score_lose;
            f_2 = game.e;
            g_2 = game.f;
        }

        @Override
		protected void a(float delta) {
            super.a(delta);
            tTimer += delta;
            // Holds fully opaque for one second, then fades at 0.3 alpha per second.
            if(tTimer > 1) {
                m.i -= 0.3f * delta;
            }
            // Once alpha is below zero, the overlay removes itself and hands control back to the
            // game scene.
            if(m.i < 0) {
                a(true);
                game.gameScene.n();
            }
        }

        @Override
		protected void a(s batch, float parentAlpha) {
            batch.a(m.f, m.g, m.h, m.i * parentAlpha);
            batch.a(background, 0, 0, f_2, g_2);

            // The lose banner jitters by ±15 around the screen centre and grows with time, never
            // smaller than 0.7. It is hidden once alpha drops to 0.7 or below, which is about one
            // second into the fade.
            if(!LevelConfig.isClassicMode() && m.i > 0.7f) {
                float offsetx = com.midavel.ag.math.b.a(-15, 15);
                offsetx += game.e * 0.5f;
                float offsety = com.midavel.ag.math.b.a(-15, 15);
                offsety += game.f * 0.5f;
                float originX = loseTexture.e * 0.5f;
                float originY = loseTexture.f * 0.5f;
                float scale = Math.max(0.7f, tTimer * 0.8f);
                batch.a(loseTexture,
                    offsetx,
                    offsety,
                    originX,
                    originY,
                    loseTexture.e,
                    loseTexture.f,
                    scale,
                    scale,
                    0);
            }
        }

        @Override
		protected boolean a(float x, float y, int p) {
            return false;
        }

        @Override
		protected boolean c(float x, float y, int p) {
            return false;
        }

        @Override
		protected boolean b(float x, float y, int p) {
            return false;
        }

    }
