package com.midavel.bugs;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.graphics.g2d.g;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

	/**
	 * Menu tile that starts arcade mode with a particle fire effect.
	 */
	public final class ArcadeModeButton extends b_2 {

        Game game;
        v arcadeTexture;
        g fireEffect;
        GoogleAnalyticsTracker tracker;

        public ArcadeModeButton(Game game) {
            super(null);
            this.game = game;
            arcadeTexture = Assets.mode_arcade;
            f_2 = arcadeTexture.e;
            g_2 = arcadeTexture.f;
            fireEffect = new g();
            // The effect is loaded once here. The fire file must exist, or construction fails.
            fireEffect.a(com.midavel.ag.k.e.b("data/fire"));
            fireEffect.a(Shared.font);
            tracker = ((GameActivity) com.midavel.ag.k.a).tracker;
        }

        @Override
		protected void a(s batch, float parentAlpha) {
            batch.a(m.f, m.g, m.h, m.i * parentAlpha);
            batch.a(arcadeTexture, d_3, e_3);
            float fx = d_3 + 63;
            float fy = e_3 + 128;
            // The emitter is anchored at a fixed offset inside the tile, and it advances by the
            // frame delta while drawing.
            fireEffect.a(fx, fy);
            fireEffect.a(batch, com.midavel.ag.k.b.e());
        }

        @Override
		protected boolean a(float x, float y, int p) {
            // Coordinates are local to the button. Edges are not hits.
            boolean clicked = x > 0 && y > 0 && x < f_2 && y < g_2;
            if(clicked) {
                Sounds.playSound(Sounds.buttonClick);
                // Mode 1 is arcade. The hud is reset before it is shown.
                LevelConfig.mode = 1;
                game.hud.f();
                tracker.trackPageView("/mode_arcade");
                game.setScreen(game.hud);
            }
            return clicked;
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
