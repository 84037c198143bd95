package com.midavel.bugs;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

	/**
	 * Menu tile that starts happy mode, with a pointer rotating clockwise.
	 */
	public final class HappyModeButton extends b_2 {

        float pointerAngle;
        Game game;
        v happyTexture;
        v pointerTexture;
        GoogleAnalyticsTracker tracker;

        public HappyModeButton(Game game) {
            super(null);
            this.game = game;
            happyTexture = Assets.mode_happy;
            f_2 = happyTexture.e;
            g_2 = happyTexture.f;
            pointerTexture = Assets.mode_happy_pointer;
            tracker = ((GameActivity) com.midavel.ag.k.a).tracker;
        }

        @Override
		protected void a(float delta) {
            super.a(delta);
            // Turns 30 degrees per second clockwise. The angle is never wrapped, so it decreases
            // without bound.
            pointerAngle -= 30f * delta;
        }

        @Override
		protected void a(s batch, float parentAlpha) {
            batch.a(m.f, m.g, m.h, m.i * parentAlpha);
            batch.a(happyTexture, d_3, e_3);
            // The pointer pivots 5 units from its corner at a fixed point on the tile.
            float originX = 5;
            float originY = 5;
            float px = d_3 + 43;
            float py = e_3 + 79;
            batch.a(pointerTexture,
                px,
                py,
                originX,
                originY,
                pointerTexture.e,
                pointerTexture.f,
                1,
                1,
                pointerAngle);
        }

        @Override
		protected boolean a(float x, float y, int p) {
            // Coordinates are local to the button. Edges are not hits.
            boolean clicked = x > 0 && y > 0 && x < f_2 && y < g_2;
            if(clicked) {
                Sounds.playSound(Sounds.buttonClick);
                // Mode 2 is happy. The hud is reset before it is shown.
                LevelConfig.mode = 2;
                game.hud.f();
                tracker.trackPageView("/mode_happy");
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
