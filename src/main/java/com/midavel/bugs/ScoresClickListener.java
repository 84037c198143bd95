/*
 * Menu button listener that plays the click sound, logs a '/more' page view and calls showMore on
 * the menu screen's activity.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class ScoresClickListener implements ClickListener {

    final MenuScreen screen;

    ScoresClickListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void click() {
        Sounds.playSound(Sounds.buttonClick);
        screen.tracker.trackPageView("/more");
        screen.activity.showMore();
    }
}
