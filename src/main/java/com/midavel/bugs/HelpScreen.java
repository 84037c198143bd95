/*
 * Help screen that draws a background and a stage of buttons. Touch down and touch up events are
 * projected into the stage's coordinates and then forwarded to it. The back and skip buttons sit
 * at the same spot, 85 units in from the right and bottom edges; back returns to the menu and skip
 * starts the game scene. resetButtons puts only the skip button on the stage.
 */
package com.midavel.bugs;

import com.midavel.ag.math.Vector3;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.ui.Button;

public final class HelpScreen extends GameScreen {
    /**
     * Reused by every touch to hold the projected point.
     */
    Vector3 tmpPoint = new Vector3();
    Button backButton;
    Button skipButton;
    Stage stage;

    public HelpScreen(Game game) {
        super(game);
        setBackground(Assets.help_background);
        stage = new Stage(game.width, game.height);
        backButton = new Button("button.back", Assets.btn_back_up, Assets.btn_back_down);
        backButton.x = game.width - backButton.width - 85;
        backButton.y = 85;
        backButton.clickListener = new HelpBackListener(this, game);
        skipButton = new Button("button.skip", Assets.btn_skip_up, Assets.btn_skip_down);
        skipButton.x = game.width - skipButton.width - 85;
        skipButton.y = 85;
        skipButton.clickListener = new HelpSkipListener(this, game);
    }

    public void resetButtons() {
        // Clearing the stage first leaves skipButton as its only actor.
        stage.clear();
        stage.addActor(skipButton);
    }

    @Override
    public void show() {
        super.show();
        // If shown with the skip button in place and mergeOnce set, go straight to the game
        // scene.
        if(game.mergeOnce && stage.getActors().contains(skipButton)) {
            game.setScreen(game.gameScene);
        }
    }

    @Override
    public void draw() {
        stage.draw();
    }

    @Override
    public void act(float delta) {
        // The stage is stepped here and drawn in draw.
        stage.act(delta);
    }

    @Override
    public boolean onTouchDown(float x, float y, int pointer, int button) {
        // The projected point is truncated to int before the stage sees it.
        projectToScreen(x, y, this, tmpPoint);
        return stage.touchDown((int)tmpPoint.x, (int)tmpPoint.y, pointer, button);
    }

    @Override
    public boolean onTouchUp(float x, float y, int pointer, int button) {
        projectToScreen(x, y, this, tmpPoint);
        return stage.touchUp((int)tmpPoint.x, (int)tmpPoint.y, pointer, button);
    }
}
