/*
 * Holds the version name in a public static field that is not final, so other code can reassign
 * it.
 */
package com.midavel.game;

public final class Version {
	public static String VERSION_NAME = "0.9.1";

}
