/*
 * Receives elapsed frame time; GameLoop and Screen pass render's delta to tick.
 */
package com.midavel.game;

public interface Tickable {
	public void tick(float seconds);
}
