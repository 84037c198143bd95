/*
 * Stand-in for the renderer's particle effect: it keeps its effect file, atlas and position,
 * reads no file and draws nothing.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;

public final class ParticleEffect {
	public FileHandle effectFile;
	public TextureAtlas images;
	public float x, y;

	public void load(FileHandle effectFile) {
		this.effectFile = effectFile;
	}

	public void loadImages(TextureAtlas images) {
		this.images = images;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void draw(SpriteBatch batch, float delta) {
	}
}
