package com.midavel.ag.math;

import java.util.Random;

/**
 * Shared random source and float trigonometry.
 */
public final class MathUtils {

	public static final Random RANDOM = new Random();

	/** A random whole number from start to end, both included. */
	public static int random(int start, int end) {
		// random(1, 6) is 1 + nextInt(6), so 1 to 6. End below start, or a span past int range,
		// throws.
		return start + RANDOM.nextInt(end - start + 1);
	}

	/** A random number from start (included) to end (excluded). */
	public static float random(float start, float end) {
		// With end below start the range runs downward from start.
		return start + RANDOM.nextFloat() * (end - start);
	}

	public static boolean randomBoolean() {
		return RANDOM.nextBoolean();
	}

	/** Sine of an angle in radians. */
	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	/** Cosine of an angle in radians. */
	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}
}
