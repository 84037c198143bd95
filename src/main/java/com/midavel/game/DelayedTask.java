package com.midavel.game;

/**
 * A task that ticks down its countdown and runs once Screen finds it at zero or below.
 */
public abstract class DelayedTask implements Tickable, Runnable{
	
	protected float remaining = 0;
	
	/**
	 * Initialised from remaining while that field is still 0, so it starts at 0.
	 */
	private float elapsed = remaining;

	private DelayedTask() {
	}
	
	public final float getRemaining() {
		return elapsed;
	}
	
	@Override
	public final void tick(float delta)
	{
		elapsed = elapsed - delta;
	}
}
