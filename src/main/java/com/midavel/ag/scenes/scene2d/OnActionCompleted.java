package com.midavel.ag.scenes.scene2d;

/**
 * Told once when an action has ended.
 */
public interface OnActionCompleted {

	/**
	 * Called inside the act call that ends the action.
	 */
	public void completed();
}
