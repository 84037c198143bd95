package com.midavel.ag.graphics;

/**
 * How a texture is sampled when it is scaled.
 */
public enum TextureFilter {

	/**
	 * Nearest takes one texel; Linear blends the neighbouring texels.
	 */
	Nearest, Linear

}
