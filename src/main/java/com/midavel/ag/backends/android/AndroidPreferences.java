/*
 * Stores each value as soon as it is put, with one commit per call, in the shared preferences the
 * activity opened by name.
 */
package com.midavel.ag.backends.android;

import android.content.SharedPreferences;

import com.midavel.game.Preferences;

/**
 * Preferences kept in the app's shared preferences; unset keys read as 0 or false.
 */
final class AndroidPreferences implements Preferences {
	private final SharedPreferences prefs;

	AndroidPreferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	@Override
	public void putInt(String key, int val) {
		// commit writes synchronously, so the value is on storage when putInt returns.
		prefs.edit().putInt(key, val).commit();
	}

	@Override
	public void putBoolean(String key, boolean val) {
		prefs.edit().putBoolean(key, val).commit();
	}

	@Override
	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	@Override
	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}
}
