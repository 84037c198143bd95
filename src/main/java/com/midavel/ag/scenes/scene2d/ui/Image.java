/*
 * Draws its region at the actor's position, origin, size, scale and rotation, tinted by its color.
 */
package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Actor;

/**
 * Draws a region at the actor's size, which starts as the region's.
 */
public class Image extends Actor {
	public TextureRegion region;

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = region;
		width = region.regionWidth;
		// Width and height may be changed afterwards to stretch the region.
		height = region.regionHeight;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// A color alpha of 0.5 under a parent alpha of 0.5 draws at 0.25.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}
