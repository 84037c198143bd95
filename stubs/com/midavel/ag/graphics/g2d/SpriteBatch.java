/*
 * Stand-in for the renderer's sprite batch: the device's GPU is not part of this program, so it
 * keeps its projection and colour and draws nothing.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.math.Matrix4;

public final class SpriteBatch {
	public Matrix4 projection;
	public float r = 1, g = 1, b = 1, a = 1;
	public boolean blending = true, drawing;

	public SpriteBatch(byte marker) {
	}

	public void setProjectionMatrix(Matrix4 projection) {
		this.projection = projection;
	}

	public void enableBlending() {
		blending = true;
	}

	public void disableBlending() {
		blending = false;
	}

	public void begin() {
		drawing = true;
	}

	public void end() {
		drawing = false;
	}

	public void setColor(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
	}
}
