/*
 * Forwards the game's GL calls one to one to the device's OpenGL ES 1.0 object, which the renderer
 * passes in each time a surface is created.
 */
package com.midavel.ag.backends.android;

import com.midavel.ag.graphics.GL10;

/**
 * The device's OpenGL ES 1.0, as the game calls it.
 */
final class AndroidGL10 implements GL10 {
	private final javax.microedition.khronos.opengles.GL10 gl;

	AndroidGL10(javax.microedition.khronos.opengles.GL10 gl) {
		this.gl = gl;
	}

	@Override
	public void glClear(int mask) {
		gl.glClear(mask);
	}

	@Override
	public void glEnable(int cap) {
		gl.glEnable(cap);
	}

	@Override
	public void glBlendFunc(int sfactor, int dfactor) {
		gl.glBlendFunc(sfactor, dfactor);
	}

	@Override
	public void glColor4f(float red, float green, float blue, float alpha) {
		gl.glColor4f(red, green, blue, alpha);
	}

	@Override
	public void disableTextures() {
		// Only 2D texturing is turned off; capabilities turned on through glEnable stay on.
		gl.glDisable(javax.microedition.khronos.opengles.GL10.GL_TEXTURE_2D);
	}
}
