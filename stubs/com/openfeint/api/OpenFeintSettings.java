/*
 * Stand-in for the OpenFeint social gaming service's settings class. It stands for the
 * application's OpenFeint identity (name, key, secret and id) plus extra settings, and only
 * keeps what it is handed; it does no network work.
 */
package com.openfeint.api;

import java.util.Map;

/**
 * The values the game hands to {@link OpenFeint#initialize}, kept as given.
 */
public class OpenFeintSettings {
	/** The game's display name. */
	public final String name;
	/** The product key. */
	public final String key;
	/** The product secret. */
	public final String secret;
	/** The client application id. */
	public final String id;
	/** Extra settings, kept as given (may be null). */
	public final Map settings;

	/**
	 * Keeps the given values in the public fields.
	 */
	public OpenFeintSettings(String name, String key, String secret, String id, Map settings) {
		this.name = name;
		this.key = key;
		this.secret = secret;
		this.id = id;
		this.settings = settings;
	}
}
