package com.midavel.ag.graphics;

/**
 * A camera without perspective: the viewport keeps its size at any depth.
 */
public final class OrthographicCamera extends Camera {

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}

	@Override
	public void update() {
		// Width 480 gives scaleX 1/240, so the viewport's edges land on -1 and 1; a zero size
		// gives infinite scale.
		float scaleX = 2 / viewportWidth;
		float scaleY = 2 / viewportHeight;
		combined.setToScaleTranslation(scaleX, scaleY, -position.x * scaleX, -position.y * scaleY);
		// The inverse of combined: scale by half the viewport, then add the position.
		invProjectionView.setToScaleTranslation(viewportWidth / 2, viewportHeight / 2, position.x, position.y);
	}
}
