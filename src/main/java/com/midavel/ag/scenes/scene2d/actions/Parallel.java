/*
 * Gives one target to all its children and acts each of them on every call until every one reports
 * done.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Runs its actions together; it ends when all of them have.
 */
public final class Parallel extends Action {
	private Action[] actions;

	public static Parallel create(Action... actions) {
		Parallel parallel = new Parallel();
		parallel.actions = actions;
		return parallel;
	}

	@Override
	public void setTarget(Actor target) {
		super.setTarget(target);
		// The children share the target, so each one's begin and apply work on the same actor.
		for (Action action : actions) action.setTarget(target);
	}

	@Override
	public void act(float delta) {
		if (isDone()) return;
		boolean all = true;
		for (Action action : actions) {
			action.act(delta);
			// The loop has no early exit, so tracking done never skips a child's act.
			all &= action.isDone();
		}
		// An empty array finishes on the first act.
		if (all) finish();
	}
}
