/*
 * Stand-in for the AdMob ad service's ad size class. It stands for the size of an ad slot in
 * density-independent pixels; it only holds the two numbers and does no network work.
 */
package com.google.ads;

/**
 * An ad size, in dp.
 */
public final class f {
	/** The standard 320 x 50 dp banner size. */
	public static final f a = new f(320, 50);

	/** Width in dp. */
	public final int width;
	/** Height in dp. */
	public final int height;

	/**
	 * Makes a size of the given width and height in dp.
	 */
	public f(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
