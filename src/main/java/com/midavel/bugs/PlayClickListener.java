package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

/**
 * Menu button that logs a page view and switches to the mode-select screen, game.modeScreen.
 */
final class PlayClickListener implements ClickListener {

    final MenuScreen screen;
    final Game game;

    PlayClickListener(MenuScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void click() {
        Sounds.playSound(Sounds.buttonClick);
        screen.tracker.trackPageView("/play");
        game.setScreen(game.modeScreen);
    }
}
