package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.v;

	/**
	 * Mode selection menu. The three tiles live in a separate stage so they get touch routing and
	 * updates.
	 */
	public final class MenuScreen2 extends GameScreen {

        com.midavel.ag.math.h touchPoint = new com.midavel.ag.math.h();
        com.midavel.ag.e.a.h stage4;
        AdventureModeButton adventureButton;
        HappyModeButton happyButton;
        ArcadeModeButton arcadeButton;

        public MenuScreen2(Game game) {
            super(game);
            a(Assets.game_background);

            stage4 = new com.midavel.ag.e.a.h(game.e, game.f);

            // Tiles are centred horizontally. Each one's x is this value minus its own width.
            float center = game.e * 0.5f + Assets.mode_adventure.g * 0.5f;
            adventureButton = new AdventureModeButton(game);
            adventureButton.d_3 = center - Assets.mode_adventure.g;
            adventureButton.e_3 = game.f - Assets.mode_title.h - 250;

            happyButton = new HappyModeButton(game);
            happyButton.d_3 = center - Assets.mode_happy.g;
            happyButton.e_3 = 100;

            arcadeButton = new ArcadeModeButton(game);
            arcadeButton.d_3 = center - Assets.mode_arcade.g;
            // Arcade sits halfway between the happy and adventure tiles.
            arcadeButton.e_3 = happyButton.e_3 * 0.5f + adventureButton.e_3 * 0.5f;

            stage4.a(adventureButton);
            stage4.a(arcadeButton);
            stage4.a(happyButton);
        }

        @Override
		public void d() {

            v texture = Assets.fish_red_1;
            v texture2 = Assets.fish_yellow_1;
            float originX = texture.e * 0.5f;
            float originY = texture.f * 0.5f;
            float fishWidth = texture.e;
            float fishHeight = texture.f;
            // Enough rows to fill the screen height at 0.7 scale, plus two spare rows to cover the
            // edges.
            int fishCount = (int) ((game.f / (fishHeight * 0.7f)) + 2);

            for(int i = 0; i < fishCount; i++) {
                // Even and odd rows get different rotations, 100 and 80 degrees.
                int alpha = ((i % 2) == 0) ? 100 : 80;
                float position_y = i * fishHeight * 0.7f - 20;
                a.a(texture,
                    -55,
                    position_y,
                    originX,
                    originY,
                    fishWidth,
                    fishHeight,
                    0.7f,
                    0.7f,
                    alpha);
                a.a(texture2,
                    game.e - 60,
                    position_y,
                    originX,
                    originY,
                    fishWidth,
                    fishHeight,
                    0.7f,
                    0.7f,
                    alpha);
            }

            //title
            v title = Assets.mode_title;
            float dx = game.e * 0.5f - title.g * 0.5f;
            float dy = game.f - title.h - 70;
            a.a(title, dx, dy);

            // The batch is ended before the stage draws, because the stage runs its own batch.
            a.b();
            a.a();

            stage4.b();
        }

        @Override
		public boolean a(float x, float y, int pointer, int button) {
            // Converts screen coordinates to stage coordinates before dispatch.
            a(x, y, this, touchPoint);
            return stage4.a((int)touchPoint.a, (int)touchPoint.b, pointer, button);
        }

        @Override
		public boolean b(float x, float y, int pointer, int button) {
            a(x, y, this, touchPoint);
            return stage4.b((int)touchPoint.a, (int)touchPoint.b, pointer, button);
        }

        @Override
		public void b(float delta) {
            stage4.a(delta);
        }

    }
