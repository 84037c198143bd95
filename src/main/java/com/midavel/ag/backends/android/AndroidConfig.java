package com.midavel.ag.backends.android;

/**
 * Options for the game view.
 */
public final class AndroidConfig {
	/** Milliseconds the UI thread sleeps after each touch event, to throttle the stream. */
	public int touchSleepTime;
	public boolean useGL20;
	public boolean useMultiTouch;
}
