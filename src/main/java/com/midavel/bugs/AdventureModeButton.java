package com.midavel.bugs;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.graphics.g2d.a_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

	/**
	 * Menu tile that starts adventure mode. It shows the level count and an animated fish.
	 */
	public final class AdventureModeButton extends b_2 {

        float tTimer;
        Game game;
        v adventureTexture;
        v numberTexture;
        a_2 fishAnimation;
        GoogleAnalyticsTracker tracker;

        public AdventureModeButton(Game game) {
            super(null);
            this.game = game;
            adventureTexture = Assets.mode_adventure;
            // Assets.num must hold at least levelCount + 1 textures.
            numberTexture = (v) Assets.num.get(LevelConfig.levelCount);
            f_2 = adventureTexture.e;
            g_2 = adventureTexture.f;
            fishAnimation = new a_2(0.1f, Assets.fish_yellow_1, Assets.fish_yellow_2);
            this.tracker = ((GameActivity) com.midavel.ag.k.a).tracker;
        }

        @Override
		protected void a(float delta) {
            super.a(delta);
            tTimer += delta;
        }

        @Override
		protected void a(s batch, float parentAlpha) {
            batch.a(m.f, m.g, m.h, m.i * parentAlpha);
            batch.a(adventureTexture, d_3, e_3);
            batch.a(numberTexture, d_3 + 115, e_3 + 75);
            // Frames switch every 0.1 s. tTimer keeps growing, so the animation call must handle
            // looping.
            v fish =(v) fishAnimation.a(tTimer);
            float originX = fish.e * 0.5f;
            float originY = fish.f * 0.5f;
            batch.a(fish,
                d_3 + 35 - originX,
                e_3 + 85 - originY,
                originX,
                originY,
                fish.e,
                fish.f,
                1,
                1,
                70);
        }

        @Override
		protected boolean a(float x, float y, int p) {
            // Coordinates are local to the button. The edges themselves do not count as a hit.
            boolean clicked = x > 0 && y > 0 && x < f_2 && y < g_2;
            if(clicked) {
                Sounds.playSound(Sounds.buttonClick);
                // Mode 0 is adventure. The hud is reset before the screen switches so the new mode
                // takes effect.
                LevelConfig.mode = 0;
                game.hud.f();
                tracker.trackPageView("/mode_adventure");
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
