/*
 * Main menu screen. A stage holds the play, scores, help, OpenFeint and sound buttons. Each frame,
 * draw paints two columns of fish and the title, then the stage on top. Touches are projected into
 * stage coordinates and passed to the stage, where the button listeners switch screens or open
 * other views. show starts the game music, logs the '/menu' page view and calls the activity's
 * refreshUi.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.Vector3;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.ui.Button;

public final class MenuScreen extends GameScreen {

    /**
     * Scratch vector reused by both touch handlers, so no object is allocated per touch.
     */
    Vector3 tmpVector = new Vector3();

    Stage stage;

    Button openFeintButton;
    Button helpButton;
    Button scoresButton;
    Button playButton;

    public SoundToggleButton soundToggle;

    public MenuScreen(final Game game) {
        super(game);

        setBackground(Assets.game_background);

        // Stage sized to the game area.
        stage = new Stage(game.width, game.height);

        openFeintButton = new Button("button.openfeint", Assets.btn_openfeint);
        // The OpenFeint button sits 37 units from the right edge and 15 from the top.
        openFeintButton.x = game.width - openFeintButton.width - 37;
        openFeintButton.y = game.height - openFeintButton.height - 15;
        openFeintButton.clickListener = new OpenFeintClickListener(this);

        helpButton = new Button("button.help", Assets.btn_help_up, Assets.btn_help_down);
        // Help, scores and play form one centred column going up from y 70, with each button 20
        // units above the top of the one below.
        helpButton.x = game.width * 0.5f - helpButton.width * 0.5f;
        helpButton.y = 70;
        helpButton.clickListener = new HelpClickListener(this, game);

        scoresButton = new Button("button.scores", Assets.btn_more_up, Assets.btn_more_down);
        scoresButton.x = helpButton.x;
        scoresButton.y = helpButton.y + helpButton.height + 20;
        scoresButton.clickListener = new ScoresClickListener(this);

        playButton = new Button("button.play", Assets.btn_play_up, Assets.btn_play_down);
        playButton.x = scoresButton.x;
        playButton.y = scoresButton.y + scoresButton.height + 20;
        playButton.clickListener = new PlayClickListener(this, game);

        // Sounds reads soundToggle.soundOn before playing anything, so this screen must be built
        // before any sound plays.
        soundToggle = new SoundToggleButton(game);
        soundToggle.x = 37;
        // Top-left corner, flush with the top edge.
        soundToggle.y = game.height - soundToggle.height;

        stage.addActor(playButton);
        stage.addActor(scoresButton);
        stage.addActor(helpButton);
        stage.addActor(openFeintButton);
        stage.addActor(soundToggle);
    }

    @Override
    public final void show() {
        super.show();
        // Background music starts here, in show, together with the menu page view.
        Sounds.playMusic(Sounds.musicGame);
        tracker.trackPageView("/menu");
        activity.refreshUi();
    }

    @Override
    public final void draw() {
        // Red fish run down the left edge and yellow fish down the right, both partly off screen.
        TextureRegion texture = Assets.fish_red_1;
        TextureRegion texture2 = Assets.fish_yellow_1;

        final float w = texture.regionWidth, h = texture.regionHeight;
        final float originX = w * 0.5f, originY = h * 0.5f;
        final float scale = 0.7f;
        // Enough rows to cover the height, plus two. For example, with an 800-high screen and
        // 100-high fish at 0.7 scale, 800/70 + 2 = 13.4, truncated to 13.
        int len = (int) (game.height / (h * scale) + 2);
        for (int i = 0; i < len; i++) {
            // Alternate fish are turned 100 and 80 degrees.
            final int rotation = i % 2 == 0 ? 100 : 80;
            // Rows are spaced by the scaled fish height and start 20 below the bottom edge.
            final float y = i * h * scale - 20;
            batch.draw(texture, -55, y, originX, originY, w, h, scale, scale, rotation);
            batch.draw(texture2, game.width - 60, y, originX, originY, w, h, scale, scale, rotation);
        }

        texture = Assets.menu_title;
        // The title is centred horizontally using its original size and placed 30 below the top.
        final float x = game.width * 0.5f - texture.originalWidth * 0.5f;
        final float y = game.height - texture.originalHeight - 30;
        batch.draw(texture, x, y);

        // The batch is ended and begun again so the stage draws in a fresh pass on top of the
        // background.
        batch.end();

        batch.begin();

        stage.draw();
    }

    @Override
    public final void act(float deltaTime) {
        // Only the button stage acts here; the drawing itself happens in draw.
        stage.act(deltaTime);
    }

    @Override
    public final boolean onTouchDown(float x, float y, int pointer, int button) {
        // projectToScreen converts the touch into tmpVector, which is truncated to ints for the
        // stage. The stage's result tells the caller whether a button took the touch.
        projectToScreen(x, y, this, tmpVector);
        return stage.touchDown((int) tmpVector.x,
                (int) tmpVector.y, pointer, button);
    }

    @Override
    public final boolean onTouchUp(float x, float y, int pointer, int button) {
        // Uses the same projection as onTouchDown, so a press and its release are compared in the
        // same coordinates.
        projectToScreen(x, y, this, tmpVector);
        return stage.touchUp((int) tmpVector.x,
                (int) tmpVector.y, pointer, button);
    }
}
