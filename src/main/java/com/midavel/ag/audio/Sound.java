package com.midavel.ag.audio;

/**
 * A short sound loaded whole into memory, played at once.
 */
public interface Sound {

	/**
	 * Starts the sound held in memory, without waiting for it to end.
	 */
	public void play();
}
