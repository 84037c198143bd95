/*
 * Stand-in for the OpenFeint social gaming service's entry point. It stands for starting the
 * service with the game's settings, and only records what it is handed; it does no network work.
 */
package com.openfeint.api;

import android.content.Context;

/**
 * Records the settings and delegate the game starts OpenFeint with.
 */
public class OpenFeint {
	/** The settings from the last {@link #initialize} call, or null. */
	public static OpenFeintSettings settings;
	/** The delegate from the last {@link #initialize} call, or null. */
	public static OpenFeintDelegate delegate;

	/**
	 * Stores the settings and delegate; the context is not kept.
	 */
	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.settings = settings;
		OpenFeint.delegate = delegate;
	}
}
