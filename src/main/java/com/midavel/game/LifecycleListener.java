/*
 * GameLoop.create sets itself as this listener's input target before calling create.
 */
package com.midavel.game;

public interface LifecycleListener {

	public void create();
	
	public void setInputListener(InputListener listener);
	
}
