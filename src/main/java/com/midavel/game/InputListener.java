package com.midavel.game;

/**
 * Receives raw input in screen pixels. Returning true marks the event as handled.
 */
public interface InputListener {
	/**
	 * @param keycode
	 * @return whether the input was processed, false if the
	 * request should go to another processor.
	 */
	public boolean onKeyDown(int keycode);

	/**
	 * @param pointer for multitouch
	 */
	public boolean onTouchDown(int screenX, int screenY, int pointer, int button);

	public boolean onTouchDragged(int screenX, int screenY, int pointer);

	public boolean onTouchUp(int screenX, int screenY, int pointer, int button);

}
