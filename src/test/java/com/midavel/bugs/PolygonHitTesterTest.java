/*
 * Checks PolygonHitTester.containsPoint on a concave U given as flat x,y pairs, in both windings,
 * and on its boundary.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;

import org.junit.Test;

public class PolygonHitTesterTest {
	/** A U, counter-clockwise: arms from x 0 to 10 and 20 to 30, a notch above y 10 between them. */
	private static final float[] U = { 0, 0, 30, 0, 30, 30, 20, 30, 20, 10, 10, 10, 10, 30, 0, 30 };

	private static PolygonHitTester tester(float[] polygon) {
		PolygonHitTester tester = new PolygonHitTester(new Mesh(900, 2700, new VertexAttribute[0]));
		tester.setPolygon(polygon, polygon.length);
		return tester;
	}

	/**
	 * This reverses the vertex order but keeps each x,y pair together. With 16 floats, the pair at
	 * 0 moves to 14 and the pair at 14 moves to 0.
	 */
	private static float[] reversed(float[] polygon) {
		float[] result = new float[polygon.length];
		for (int i = 0; i < polygon.length; i += 2) {
			result[polygon.length - 2 - i] = polygon[i];
			result[polygon.length - 1 - i] = polygon[i + 1];
		}
		return result;
	}

	@Test
	public void concavePolygonHoldsItsArmsButNotItsNotchInEitherWinding() {
		for (float[] polygon : new float[][] { U, reversed(U) }) {
			PolygonHitTester tester = tester(polygon);
			assertTrue(tester.containsPoint(5, 25));
			assertTrue(tester.containsPoint(25, 25));
			assertTrue(tester.containsPoint(15, 5));
			// (15, 20) lies in the notch between the arms, so it is outside even though it is
			// within the bounding box.
			assertFalse(tester.containsPoint(15, 20));
			assertFalse(tester.containsPoint(35, 5));
			assertFalse(tester.containsPoint(15, -1));
		}
	}

	@Test
	public void pointOnAnEdgeIsInside() {
		PolygonHitTester tester = tester(U);
		// A point on the bottom edge, on a notch side and at a corner all count as inside.
		assertTrue(tester.containsPoint(15, 0));
		assertTrue(tester.containsPoint(20, 20));
		assertTrue(tester.containsPoint(30, 30));
	}
}
