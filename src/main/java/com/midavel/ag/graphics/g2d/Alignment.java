package com.midavel.ag.graphics.g2d;

/**
 * How a line of text stands against its x.
 */
public enum Alignment {

	/**
	 * The line's middle stands at x.
	 */
	CENTER

}
