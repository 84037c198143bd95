package com.midavel.game;

/**
 * A task that ticks down its countdown and runs once Screen finds it at zero or below.
 */
public abstract class DelayedTask implements Tickable, Runnable{
	
	protected float remaining = 0;
	
	/**
	 * Time ticked so far, so the delay a subclass sets in remaining counts down from its start.
	 */
	private float elapsed = 0;

	protected DelayedTask() {
	}
	
	public final float getRemaining() {
		return remaining - elapsed;
	}
	
	@Override
	public final void tick(float delta)
	{
		elapsed = elapsed + delta;
	}
}
