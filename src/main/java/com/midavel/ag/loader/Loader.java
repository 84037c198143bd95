package com.midavel.ag.loader;

import com.midavel.game.GameLoop;
import com.midavel.game.Screen;

/**
 * Switches the game loop to another screen.
 */
public final class Loader {
	private final GameLoop loop;

	public Loader(GameLoop loop) {
		this.loop = loop;
	}

	/**
	 * Hands the screen straight to the loop given at construction.
	 */
	public void setScreen(Screen screen) {
		loop.setScreen(screen);
	}
}
