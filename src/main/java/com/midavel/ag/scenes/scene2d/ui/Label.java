/*
 * Draws its text with the font at the actor's position, using the alignment last set.
 */
package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.Alignment;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;

/**
 * A line of text in a bitmap font.
 */
public class Label extends Actor {
	final BitmapFont font;
	/**
	 * The text starts empty and centered, so nothing is drawn until text is set.
	 */
	public CharSequence text = "";
	public Alignment alignment = Alignment.CENTER;

	public Label(BitmapFont font) {
		super(null);
		this.font = font;
	}

	/**
	 * Sets text and alignment together; the public fields can also be written directly.
	 */
	public void setText(CharSequence text, Alignment alignment) {
		this.text = text;
		this.alignment = alignment;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		font.draw(batch, text, x, y, alignment);
	}
}
