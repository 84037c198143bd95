/*
 * The mode selection screen. The constructor builds a Stage the size of the game area and stacks
 * the adventure, arcade and happy buttons vertically. draw paints two columns of rotated fish
 * along the left and right edges and the title, then flushes the batch and draws the stage on top.
 * Touches are projected into stage coordinates through a shared touchPoint before being passed on,
 * and act forwards the delta so the buttons animate.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.TextureRegion;

	public final class MenuScreen2 extends GameScreen {

        /**
         * A scratch vector reused by both touch handlers, so a touch does not allocate.
         */
        com.midavel.ag.math.Vector3 touchPoint = new com.midavel.ag.math.Vector3();
        com.midavel.ag.scenes.scene2d.Stage stage;
        AdventureModeButton adventureButton;
        HappyModeButton happyButton;
        ArcadeModeButton arcadeButton;

        public MenuScreen2(Game game) {
            super(game);
            setBackground(Assets.game_background);

            stage = new com.midavel.ag.scenes.scene2d.Stage(game.width, game.height);

            // This is the right edge of a centred adventure panel. Each button's x is this value
            // minus its own width, so all three share a right edge. For example, width 480 with a
            // 300 px panel gives 390, and adventure.x is 90.
            float center = game.width * 0.5f + Assets.mode_adventure.originalWidth * 0.5f;
            adventureButton = new AdventureModeButton(game);
            adventureButton.x = center - Assets.mode_adventure.originalWidth;
            // Placed 250 px below a point that sits one title height down from the top.
            adventureButton.y = game.height - Assets.mode_title.originalHeight - 250;

            happyButton = new HappyModeButton(game);
            happyButton.x = center - Assets.mode_happy.originalWidth;
            happyButton.y = 100;

            arcadeButton = new ArcadeModeButton(game);
            arcadeButton.x = center - Assets.mode_arcade.originalWidth;
            // The average puts arcade halfway between the other two; adventure at 500 and happy at
            // 100 give 300.
            arcadeButton.y = happyButton.y * 0.5f + adventureButton.y * 0.5f;

            stage.addActor(adventureButton);
            stage.addActor(arcadeButton);
            stage.addActor(happyButton);
        }

        @Override
		public void draw() {

            TextureRegion texture = Assets.fish_red_1;
            TextureRegion texture2 = Assets.fish_yellow_1;
            float originX = texture.regionWidth * 0.5f;
            float originY = texture.regionHeight * 0.5f;
            float fishWidth = texture.regionWidth;
            float fishHeight = texture.regionHeight;
            // Enough fish at 70% spacing to cover the height, plus two extra. Height 800 with 100
            // px fish gives 800 / 70 + 2 = 13.43, truncated to 13.
            int fishCount = (int) ((game.height / (fishHeight * 0.7f)) + 2);

            for(int i = 0; i < fishCount; i++) {
                // Alternating 100 and 80 degrees gives the column a zigzag.
                int rotation = ((i % 2) == 0) ? 100 : 80;
                // The column starts 20 px below the bottom edge.
                float positionY = i * fishHeight * 0.7f - 20;
                batch.draw(texture,
                    -55,
                    positionY,
                    originX,
                    originY,
                    fishWidth,
                    fishHeight,
                    0.7f,
                    0.7f,
                    rotation);
                // The yellow fish is drawn with the red fish's size and origin.
                batch.draw(texture2,
                    game.width - 60,
                    positionY,
                    originX,
                    originY,
                    fishWidth,
                    fishHeight,
                    0.7f,
                    0.7f,
                    rotation);
            }

            //title
            TextureRegion title = Assets.mode_title;
            float dx = game.width * 0.5f - title.originalWidth * 0.5f;
            float dy = game.height - title.originalHeight - 70;
            batch.draw(title, dx, dy);

            // Ending and restarting the batch flushes the fish and title before the stage draws.
            batch.end();
            batch.begin();

            stage.draw();
        }

        @Override
		public boolean onTouchDown(float x, float y, int pointer, int button) {
            projectToScreen(x, y, this, touchPoint);
            // Projected coordinates are truncated to ints before reaching the stage.
            return stage.touchDown((int)touchPoint.x, (int)touchPoint.y, pointer, button);
        }

        @Override
		public boolean onTouchUp(float x, float y, int pointer, int button) {
            projectToScreen(x, y, this, touchPoint);
            return stage.touchUp((int)touchPoint.x, (int)touchPoint.y, pointer, button);
        }

        @Override
		public void act(float delta) {
            stage.act(delta);
        }

    }
