package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the scene graph: position and size in its parent's coordinates, an origin for scale
 * and rotation, a colour, and the actions that run on it.
 */
public abstract class Actor {
	public final String name;
	public Group parent;
	public float x, y, width, height;
	public float originX, originY;
	public float scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean visible = true;
	boolean finished;
	private final List<Action> actions = new ArrayList<Action>();

	public Actor(String name) {
		this.name = name;
	}

	/** Runs the actions for delta seconds; each is dropped once it is done. */
	protected void act(float delta) {
		// Runs over a copy, so an action may add or clear this actor's actions while it runs.
		for (Action action : actions.toArray(new Action[0])) {
			action.act(delta);
			if (action.isDone()) actions.remove(action);
		}
	}

	protected abstract void draw(SpriteBatch batch, float parentAlpha);

	/** Coordinates are the actor's own; returning true takes the pointer. */
	protected boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	/** Whether the point, in the actor's own coordinates, lies on it. */
	protected boolean hit(float x, float y) {
		// Left and bottom edges are inside, right and top outside: width 10 hits x from 0 to just
		// under 10.
		return x >= 0 && x < width && y >= 0 && y < height;
	}

	/** Turns the parent's x into this actor's own, through its origin and scale. */
	final float toLocalX(float parentX) {
		// Undoes scale about the origin; rotation plays no part. Parent x 30, actor x 10, origin
		// 5, scale 2: (30 - 10 - 5) / 2 + 5 = 12.5. A scale of 0 gives infinite coordinates.
		return (parentX - x - originX) / scaleX + originX;
	}

	final float toLocalY(float parentY) {
		return (parentY - y - originY) / scaleY + originY;
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	/** A finished actor leaves its parent after its next act. */
	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void remove() {
		// An actor without a parent is left as it is.
		if (parent != null) parent.removeActor(this);
	}
}
