/*
 * Menu button listener that plays the click sound, logs an '/openfeint' page view through the menu
 * screen's tracker and opens the OpenFeint dashboard.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;
import com.openfeint.api.ui.Dashboard;

final class OpenFeintClickListener implements ClickListener {

    final MenuScreen screen;

    OpenFeintClickListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void click() {
        Sounds.playSound(Sounds.buttonClick);
        screen.tracker.trackPageView("/openfeint");
        Dashboard.open();
    }
}
