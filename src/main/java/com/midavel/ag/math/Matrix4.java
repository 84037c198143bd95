package com.midavel.ag.math;

/**
 * A 4x4 matrix in column-major order: val[column * 4 + row].
 */
public final class Matrix4 {
	public final float[] val = new float[16];

	/** Scales x and y, then translates them; z and w stay as they are. */
	public Matrix4 setToScaleTranslation(float scaleX, float scaleY, float translateX, float translateY) {
		// Cleared first, so no earlier value stays off the diagonal.
		java.util.Arrays.fill(val, 0);
		val[0] = scaleX;
		val[5] = scaleY;
		val[10] = 1;
		val[15] = 1;
		// Column 3 holds the translation: val[12] for x, val[13] for y.
		val[12] = translateX;
		val[13] = translateY;
		return this;
	}
}
