/*
 * Handles no input. Every method returns false, so each key and touch event is reported as
 * unprocessed; only onKeyDown is final.
 */
package com.midavel.game;

public class NullInputListener implements InputListener {
	@Override
	public final boolean onKeyDown(int keycode) {
		return false;
	}

	@Override
	public boolean onTouchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean onTouchDragged(int x, int y, int pointer) {
		return false;
	}
}
