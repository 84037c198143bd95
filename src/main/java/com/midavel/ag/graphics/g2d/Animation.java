package com.midavel.ag.graphics.g2d;

/**
 * Frames shown in turn, each for frameDuration seconds, looping.
 */
public final class Animation {
	final float frameDuration;
	final TextureRegion[] keyFrames;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** The frame shown stateTime seconds after the start. */
	public TextureRegion getKeyFrame(float stateTime) {
		// With 4 frames of 0.1 s, 0.55 s gives frame 5 % 4 = 1. A stateTime at or below minus
		// frameDuration gives a negative index and throws.
		return keyFrames[(int) (stateTime / frameDuration) % keyFrames.length];
	}
}
