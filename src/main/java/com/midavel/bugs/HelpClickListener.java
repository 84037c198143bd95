package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

/**
 * Menu button that shows the help panel on the screen stored in game.soundManager.
 */
final class HelpClickListener implements ClickListener {

    final MenuScreen screen;
    final Game game;

    HelpClickListener(MenuScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void click() {
        Sounds.playSound(Sounds.buttonClick);
        screen.tracker2.trackPageView("/help");
        HelpScreen helpScreen = game.soundManager;
        // The stage is cleared first so the help panel is the only actor when the screen opens.
        helpScreen.stage.clear();
        helpScreen.stage.addActor(helpScreen.helpPanel);
        game.setScreen(game.soundManager);
    }
}
