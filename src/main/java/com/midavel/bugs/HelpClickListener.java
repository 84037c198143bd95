package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

/**
 * Menu button that shows the help screen, game.helpScreen, with only its back button.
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
        screen.tracker.trackPageView("/help");
        HelpScreen helpScreen = game.helpScreen;
        // The stage is cleared first so the back button is the only actor when the screen opens.
        helpScreen.stage.clear();
        helpScreen.stage.addActor(helpScreen.backButton);
        game.setScreen(game.helpScreen);
    }
}
