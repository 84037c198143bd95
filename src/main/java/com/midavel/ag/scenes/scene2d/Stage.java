package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.OrthographicCamera;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.Vector3;

import java.util.List;

/**
 * The root of a scene graph, seen through a camera over width x height stage units. Touches come
 * in screen pixels and reach the actors in stage coordinates.
 */
public class Stage {
	private final Group root = new Group();
	private final Camera camera;
	/**
	 * Drawn through the camera's combined matrix on each draw.
	 */
	private final SpriteBatch batch = new SpriteBatch((byte) 0);
	private final Vector3 point = new Vector3();

	public Stage(float width, float height) {
		camera = new OrthographicCamera(width, height);
		// Centring the camera puts stage (0, 0) at the bottom-left and (width, height) at the
		// top-right.
		camera.position.set(width / 2, height / 2, 0);
		camera.update();
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		// Picks up changes made to the camera through getCamera since the last frame.
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	/** Offers the touch, given in screen pixels, to the actors under it, topmost first. */
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The shared point is overwritten on every touch. On a 480x800 stage, pixel (165, 530)
		// becomes stage (165, 270), as pixel y runs down.
		camera.unproject(point.set(screenX, screenY, 0));
		return root.touchDown(point.x, point.y, pointer);
	}

	/** Hands the release to the actor that took the pointer's touchDown. */
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		camera.unproject(point.set(screenX, screenY, 0));
		return root.touchUp(point.x, point.y, pointer);
	}

	public Camera getCamera() {
		return camera;
	}

	public Group getRoot() {
		return root;
	}

	public List<Actor> getActors() {
		return root.getActors();
	}

	public void clear() {
		root.clear();
	}
}
