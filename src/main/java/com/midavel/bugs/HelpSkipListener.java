/*
 * Skip button handler on the help screen: it plays the click sound and switches the game to the
 * game scene.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class HelpSkipListener implements ClickListener {
    final HelpScreen screen;
    final Game game;

    HelpSkipListener(HelpScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }
    @Override
    public void click() {
        Sounds.playSound(Sounds.buttonClick);
        game.setScreen(game.gameScene);
    }
}
