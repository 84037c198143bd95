/*
 * Stand-in for the renderer's texture: the device's GPU is not part of this program, so a texture
 * keeps its image file and filters and uploads nothing.
 */
package com.midavel.ag.graphics;

import com.midavel.ag.files.FileHandle;

public final class Texture {
	public final FileHandle file;
	public TextureFilter minFilter, magFilter;

	public Texture(FileHandle file) {
		this.file = file;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}
}
