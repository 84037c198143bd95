/*
 * Stand-in for the renderer's bitmap font: it keeps its font files, reads neither and draws
 * nothing.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;

public final class BitmapFont {
	public final FileHandle fontFile, imageFile;

	public BitmapFont(FileHandle fontFile, FileHandle imageFile) {
		this.fontFile = fontFile;
		this.imageFile = imageFile;
	}

	public void draw(SpriteBatch batch, CharSequence text, float x, float y, Alignment alignment) {
	}
}
