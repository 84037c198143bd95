/*
 * Acts only the child at current; when that child reports done the index moves on, and the
 * sequence finishes after the last.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Runs its actions one after the other; it ends with the last.
 */
public final class Sequence extends Action {
	private Action[] actions;
	/**
	 * Index of the running child; it only grows.
	 */
	private int current;

	public static Sequence create(Action... actions) {
		Sequence sequence = new Sequence();
		sequence.actions = actions;
		return sequence;
	}

	@Override
	public void setTarget(Actor target) {
		super.setTarget(target);
		for (Action action : actions) action.setTarget(target);
	}

	@Override
	public void act(float delta) {
		if (isDone()) return;
		actions[current].act(delta);
		// The next child is not acted in the same call, so it starts on the following act.
		if (actions[current].isDone() && ++current == actions.length) finish();
	}
}
