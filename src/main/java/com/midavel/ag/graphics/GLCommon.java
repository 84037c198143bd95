package com.midavel.ag.graphics;

/**
 * Blending, colour and texturing calls of the GL versions.
 */
public interface GLCommon extends GL {

	/**
	 * Factors are GL blend constants, passed on unchanged.
	 */
	public void glBlendFunc(int sfactor, int dfactor);

	public void glColor4f(float red, float green, float blue, float alpha);

	/** Turns 2D texturing off, for untextured meshes. */
	public void disableTextures();
}
