package com.midavel.ag.scenes.scene2d.ui;

/**
 * Told when a button is clicked.
 */
public interface ClickListener {

	/**
	 * Called when a pressed button is released over itself.
	 */
	public void click();
}
