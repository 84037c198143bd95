package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/**
 * Makes the actor visible at once.
 */
public final class Show extends Action {

	public static Show create() {
		return new Show();
	}

	@Override
	protected void begin() {
		// Only begin is overridden, so visibility is set once, at the start.
		target.visible = true;
	}
}
