/*
 * Interpolates scaleX and scaleY from the values read at start to the targets given to create.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/**
 * Scales the actor linearly, from its scale when the action starts.
 */
public final class ScaleTo extends Action {
	private float startX, startY, scaleX, scaleY;

	public static ScaleTo create(float scaleX, float scaleY, float duration) {
		ScaleTo action = new ScaleTo();
		action.scaleX = scaleX;
		action.scaleY = scaleY;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin() {
		// The scale is captured at start, so a scale set between creation and the first act is the
		// one it animates from.
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override
	protected void apply(float alpha) {
		// With start 1, target 2 and progress 0.5, the scale is 1 + 1 * 0.5 = 1.5.
		target.scaleX = startX + (scaleX - startX) * alpha;
		target.scaleY = startY + (scaleY - startY) * alpha;
	}
}
