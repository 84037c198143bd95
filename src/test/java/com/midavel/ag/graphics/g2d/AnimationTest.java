/*
 * Checks that key frames advance once per frame duration and wrap around.
 */
package com.midavel.ag.graphics.g2d;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AnimationTest {

	@Test
	public void keyFramesLoop() {
		TextureRegion a = new TextureRegion(), b = new TextureRegion(), c = new TextureRegion();
		Animation animation = new Animation(0.5f, a, b, c);
		assertSame(a, animation.getKeyFrame(0));
		// At 0.5 s a frame, 0.6 falls in frame 1, 1.6 in frame 3, which wraps to 0, and 2.1 in
		// frame 4, which wraps to 1.
		assertSame(b, animation.getKeyFrame(0.6f));
		assertSame(c, animation.getKeyFrame(1.2f));
		assertSame(a, animation.getKeyFrame(1.6f));
		assertSame(b, animation.getKeyFrame(2.1f));
	}
}
