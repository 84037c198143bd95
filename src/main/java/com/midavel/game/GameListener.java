package com.midavel.game;

/**
 * Gets the game's lifecycle from the backend: created on the first sized frame, rendered every
 * frame, hidden when the surface size changes.
 */
public interface GameListener {

	public void create();

	public void render();

	public void hide();

	public void pause();

	public void resume();

	public void dispose();
}
