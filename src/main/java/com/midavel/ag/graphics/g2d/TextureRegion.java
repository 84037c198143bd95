package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Texture;

/**
 * A named rectangle of a texture page: its packed size, its size before whitespace was stripped,
 * the offset of the packed pixels inside that size, and its texture coordinates.
 */
public class TextureRegion {
	Texture texture;
	/**
	 * Texture coordinates from 0 to 1, set from the region's pixels and the page size.
	 */
	float u, v, u2, v2;
	String name;
	/**
	 * Orders same-named regions; 0 when the pack gives no index.
	 */
	int index;

	/** The packed size in pixels. */
	public int regionWidth, regionHeight;
	/** The size before packing stripped whitespace. */
	public int originalWidth, originalHeight;
	/**
	 * Only x; the pack file's y offset is not kept.
	 */
	public float offsetX;

	public Texture getTexture() {
		return texture;
	}

	public float getU() {
		return u;
	}

	public float getV() {
		return v;
	}

	public float getU2() {
		return u2;
	}

	public float getV2() {
		return v2;
	}
}
