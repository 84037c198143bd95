package com.midavel.bugs;

import com.midavel.ag.math.Vector3;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.ui.Button;

public final class HelpScreen extends GameScreen {
    Vector3 tmpPoint = new Vector3();
    Button backButton;
    Button skipButton;
    Stage stage5;

    public HelpScreen(Game game) {
        super(game);
        setBackground(Assets.help_background);
        stage5 = new Stage(game.width, game.height);
        backButton = new Button("button.back", Assets.btn_back_up, Assets.btn_back_down);
        // Both buttons share the bottom-right spot, and resetButtons adds only the skip button.
        backButton.x = game.width - backButton.width - 85;
        backButton.y = 85;
        backButton.clickListener = new HelpBackListener(this, game);
        skipButton = new Button("button.skip", Assets.btn_skip_up, Assets.btn_skip_down);
        skipButton.x = game.width - skipButton.width - 85;
        skipButton.y = 85;
        skipButton.clickListener = new HelpSkipListener(this, game);
    }

    public void resetButtons() {
        stage5.clear();
        stage5.addActor(skipButton);
    }

    @Override
    public void show() {
        super.show();
        // If shown with the skip button in place and mergeOnce set, go straight to the game
        // scene.
        if(game.mergeOnce && stage5.getActors().contains(skipButton)) {
            game.setScreen(game.gameScene);
        }
    }

    @Override
    public void draw() {
        stage5.draw();
    }

    @Override
    public void act(float delta) {
        // The stage is stepped here and drawn in draw.
        stage5.act(delta);
    }

    @Override
    public boolean onTouchDown(float x, float y, int pointer, int button) {
        projectToScreen(x, y, this, tmpPoint);
        return stage5.touchDown((int)tmpPoint.x, (int)tmpPoint.y, pointer, button);
    }

    @Override
    public boolean onTouchUp(float x, float y, int pointer, int button) {
        projectToScreen(x, y, this, tmpPoint);
        return stage5.touchUp((int)tmpPoint.x, (int)tmpPoint.y, pointer, button);
    }
}
