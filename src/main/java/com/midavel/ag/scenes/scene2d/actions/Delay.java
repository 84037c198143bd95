/*
 * Sets only the duration; it overrides neither begin nor apply, so the inherited timing runs
 * alone.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/**
 * Does nothing for a while.
 */
public final class Delay extends Action {

	public static Delay create(float duration) {
		Delay action = new Delay();
		action.duration = duration;
		return action;
	}
}
