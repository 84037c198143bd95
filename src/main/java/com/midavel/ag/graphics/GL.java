package com.midavel.ag.graphics;

/**
 * The GL calls every version shares, as the frame loop uses them.
 */
public interface GL {

	/**
	 * mask takes GL buffer bits, passed on unchanged.
	 */
	public void glClear(int mask);

	public void glEnable(int cap);
}
