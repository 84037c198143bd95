/*
 * Stand-in for the OpenFeint social gaming service's dashboard screen. It stands for opening
 * the OpenFeint dashboard; it only counts the requests, shows nothing and does no network work.
 */
package com.openfeint.api.ui;

/**
 * Counts requests to open the OpenFeint dashboard.
 */
public class Dashboard {
	/** How many times {@link #open} has been called. */
	public static int openCount;

	/**
	 * Counts one more open request.
	 */
	public static void open() {
		openCount++;
	}
}
