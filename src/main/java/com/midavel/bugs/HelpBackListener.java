/*
 * Back button handler on the help screen: it plays the click sound and switches the game to the
 * menu screen.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class HelpBackListener implements ClickListener {
    final HelpScreen screen;
    final Game game;

    HelpBackListener(HelpScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void click() {
        Sounds.playSound(Sounds.buttonClick);
        game.setScreen(game.menuScreen);
    }
}
