package com.midavel.game;

/**
 * The drawing surface: its size in pixels and the frame timing.
 */
public interface Graphics {

	/** Seconds since the last frame. */
	public float getDeltaTime();

	public int getFramesPerSecond();

	public int getWidth();

	public int getHeight();
}
