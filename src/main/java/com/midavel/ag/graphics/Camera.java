package com.midavel.ag.graphics;

import com.midavel.ag.math.Matrix4;
import com.midavel.ag.math.Vector3;
import com.midavel.game.Engine2;

/**
 * A camera looking at a viewport centred on its position. combined maps world coordinates to
 * normalised device coordinates; update() recomputes it.
 */
public abstract class Camera {
	public final Vector3 position = new Vector3();
	public float viewportWidth;
	public float viewportHeight;
	public final Matrix4 combined = new Matrix4();
	protected final Matrix4 invProjectionView = new Matrix4();

	public abstract void update();

	/**
	 * Turns screen pixels (y down, the size of Engine2.graphics) into world coordinates; the
	 * inverse of Vector3.project by combined followed by the viewport mapping.
	 */
	public void unproject(Vector3 vector) {
		float width = Engine2.graphics.getWidth();
		float height = Engine2.graphics.getHeight();
		// Pixels to -1..1: on a 480x320 screen, (240, 160) becomes (0, 0). Screen y runs down, so
		// it is flipped; z 0..1 becomes -1..1.
		vector.set(2 * vector.x / width - 1, 2 * (height - vector.y) / height - 1, 2 * vector.z - 1);
		// Relies on update() keeping invProjectionView the inverse of combined.
		vector.project(invProjectionView);
	}
}
