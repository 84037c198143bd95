package com.midavel.game;

/**
 * The host of the game: runs tasks on the render thread, logs, and hands out preferences.
 */
public interface Application {

	/** Runs the runnable on the render thread before the next frame. */
	public void postRunnable(Runnable runnable);

	public void log(String tag, String message);

	public ApplicationType getType();

	/** Preferences stored under the given name. */
	public Preferences getPreferences(String name);
}
