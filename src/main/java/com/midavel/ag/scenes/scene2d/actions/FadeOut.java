/*
 * Scales the alpha seen at start down to zero as the progress passed to apply goes from 0 to 1.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/**
 * Takes the actor's alpha linearly to 0.
 */
public final class FadeOut extends Action {
	private float startAlpha;

	public static FadeOut create(float duration) {
		FadeOut action = new FadeOut();
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin() {
		// The alpha is read at start, not at creation, so the fade begins from whatever alpha the
		// actor has then.
		startAlpha = target.color.a;
	}

	@Override
	protected void apply(float alpha) {
		// From 0.8, progress 0.25 gives 0.6.
		target.color.a = startAlpha * (1 - alpha);
	}
}
