package com.midavel.game;

/**
 * Stores integer and boolean values by key.
 */
public interface Preferences {
	
	/** Puts an integer for the given key **/
	public void putInt (String key, int val);
		
	/** Puts a boolean for the given key **/
	public void putBoolean (String key, boolean val);
	
	/** Returns a boolean for the given key **/
	public boolean getBoolean (String key);
	
	/** Returns an integer for the given key **/
	public int getInt (String key);
}
