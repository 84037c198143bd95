package com.midavel.ag.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The activity's own store of ints, longs and strings by key, kept across restarts. A key that
 * was never put reads as 0 or null.
 */
public final class PreferenceStore {
	private SharedPreferences prefs;

	public PreferenceStore(Context context) {
		// With one fixed name, every instance reads and writes the same store.
		prefs = context.getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE);
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0);
	}

	public String getString(String key) {
		return prefs.getString(key, null);
	}

	/** Integers and longs keep their type; any other value is kept as its string. */
	public void put(String key, Object value) {
		SharedPreferences.Editor editor = prefs.edit();
		// Only a boxed Integer or Long keeps its type. A Float, for example, is kept as its
		// string, and null as "null".
		if (value instanceof Integer) editor.putInt(key, (Integer) value);
		else if (value instanceof Long) editor.putLong(key, (Long) value);
		else editor.putString(key, String.valueOf(value));
		editor.commit();
	}

	/** Releases the store; it is not used after this. */
	public void close() {
		// Any get or put after this throws NullPointerException.
		prefs = null;
	}
}
