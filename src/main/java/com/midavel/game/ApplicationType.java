package com.midavel.game;

/**
 * The platform a game runs on.
 */
public enum ApplicationType {

	/**
	 * The only platform.
	 */
	Android

}
