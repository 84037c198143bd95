package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/**
 * Moves the actor in a straight line, from where it stands when the action starts.
 */
public final class MoveTo extends Action {
	private float startX, startY, x, y;

	public static MoveTo create(float x, float y, float duration) {
		MoveTo action = new MoveTo();
		action.x = x;
		action.y = y;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin() {
		// The start is read on the first act. From (100, 20) to (200, 40), a quarter of the way
		// gives (125, 25).
		startX = target.x;
		startY = target.y;
	}

	@Override
	protected void apply(float alpha) {
		target.x = startX + (x - startX) * alpha;
		target.y = startY + (y - startY) * alpha;
	}
}
