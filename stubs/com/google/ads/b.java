/*
 * Stand-in for the AdMob ad service's ad listener interface. It stands for the callback told
 * when an ad has been received; it does no network work.
 */
package com.google.ads;

/**
 * Told when an ad has been received.
 */
public interface b {
	/** Called when an ad has been received. */
	void a();
}
