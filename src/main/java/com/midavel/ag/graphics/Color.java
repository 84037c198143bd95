package com.midavel.ag.graphics;

/**
 * An RGBA colour with components from 0 to 1.
 */
public final class Color {
	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/** Clamps each component into 0 to 1. */
	public Color clamp() {
		// Clamps in place and returns this, so calls can chain.
		r = Math.min(1, Math.max(0, r));
		g = Math.min(1, Math.max(0, g));
		b = Math.min(1, Math.max(0, b));
		a = Math.min(1, Math.max(0, a));
		return this;
	}
}
