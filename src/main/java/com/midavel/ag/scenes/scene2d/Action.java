package com.midavel.ag.scenes.scene2d;

/**
 * Something an actor does over duration seconds. begin() runs on the first act and apply(alpha)
 * every act with the part of the duration that has passed; the completion listener is told once,
 * when the action ends.
 */
public abstract class Action {
	protected Actor target;
	protected float duration;
	private float time;
	private boolean started, done;
	private OnActionCompleted listener;

	public void setTarget(Actor target) {
		this.target = target;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}

	public boolean isDone() {
		return done;
	}

	public void act(float delta) {
		// A done action does nothing more.
		if (done) return;
		if (!started) {
			started = true;
			begin();
		}
		// Time stops at duration, so apply never gets more than 1.
		time = Math.min(time + delta, duration);
		// A zero duration applies 1 at once and ends on the first act.
		apply(duration == 0 ? 1 : time / duration);
		if (time >= duration) finish();
	}

	protected void begin() {
	}

	protected void apply(float alpha) {
	}

	/** Ends the action and tells the listener. */
	protected final void finish() {
		done = true;
		if (listener != null) listener.completed();
	}
}
