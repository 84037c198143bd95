/*
 * Draws one of two regions according to its pressed flag, and calls its listener when a touch that
 * pressed it is released over it.
 */
package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Pressed by a touch on it and clicked by a release on it; drawn up, or down while pressed.
 */
public class Button extends Actor {
	/**
	 * Both regions may be the same, since the one-region constructor passes it twice.
	 */
	final TextureRegion up, down;
	public boolean pressed;
	public ClickListener clickListener;

	public Button(String name, TextureRegion region) {
		this(name, region, region);
	}

	public Button(String name, TextureRegion up, TextureRegion down) {
		super(name);
		this.up = up;
		this.down = down;
		width = up.regionWidth;
		// The size comes from the up region only.
		height = up.regionHeight;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// The tint alpha is multiplied by the parent's, so a half-faded parent halves it.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(pressed ? down : up, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		pressed = true;
		// Returning true claims the touch, so this button also gets its release.
		return true;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		// hit checks the release point, so a release outside gives no click; pressed is cleared
		// either way.
		if (pressed && hit(x, y) && clickListener != null) clickListener.click();
		pressed = false;
		return true;
	}
}
