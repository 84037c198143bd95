/*
 * Polled by the game loop each frame while a screen transition runs; returning true ends the
 * transition.
 */
package com.midavel.game;

public interface Completable {

public boolean isComplete();	
}
