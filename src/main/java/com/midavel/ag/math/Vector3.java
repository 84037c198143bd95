package com.midavel.ag.math;

/**
 * A point in three dimensions.
 */
public final class Vector3 {
	public float x, y, z;

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/** Multiplies this point by the matrix and divides by the resulting w. */
	public Vector3 project(Matrix4 matrix) {
		float[] m = matrix.val;
		// For the matrices Matrix4 builds, w is 1; a w of 0 gives infinite or NaN results.
		float w = x * m[3] + y * m[7] + z * m[11] + m[15];
		// All three read the old x, y and z, since set runs only after they are computed.
		return set((x * m[0] + y * m[4] + z * m[8] + m[12]) / w,
				(x * m[1] + y * m[5] + z * m[9] + m[13]) / w,
				(x * m[2] + y * m[6] + z * m[10] + m[14]) / w);
	}
}
