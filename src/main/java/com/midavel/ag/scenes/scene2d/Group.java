package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * An actor holding children in draw order; their coordinates are relative to the group. Touches
 * go to the topmost child under them, and the child that takes a pointer gets its touchUp.
 */
public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();
	/**
	 * The child that took each pointer, indexed by pointer id; an id of 20 or more throws.
	 */
	private final Actor[] focused = new Actor[20];

	public Group() {
		this(null);
	}

	public Group(String name) {
		super(name);
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[0])) {
			child.act(delta);
			// Removed after its act; the flag is reset so the actor can be added again.
			if (child.finished) {
				child.finished = false;
				child.remove();
			}
		}
	}

	/** Draws the visible children moved by this group's position. */
	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : children.toArray(new Actor[0])) {
			if (!child.visible) continue;
			// Moved into this group's frame just for drawing and moved back after, so stored
			// positions stay relative to the parent.
			child.x += x;
			child.y += y;
			// Alpha multiplies down the tree: a 0.5 group inside a 0.5 group passes its children
			// 0.25.
			child.draw(batch, parentAlpha * color.a);
			child.x -= x;
			child.y -= y;
		}
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		// The last child is drawn on top, so it is tried first.
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			float childX = child.toLocalX(x), childY = child.toLocalY(y);
			// Hidden children never take a touch; a child that is hit but declines lets the ones
			// below it try.
			if (child.visible && child.hit(childX, childY) && child.touchDown(childX, childY, pointer)) {
				focused[pointer] = child;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		Actor child = focused[pointer];
		// Freed before the call, and the child that took the pointer gets the touchUp wherever the
		// pointer is lifted.
		focused[pointer] = null;
		return child != null && child.touchUp(child.toLocalX(x), child.toLocalY(y), pointer);
	}

	/** Adds the actor last, taking it from any parent it had. */
	public void addActor(Actor actor) {
		// Taken from its old parent first; re-adding a child of this group moves it to the end.
		actor.remove();
		children.add(actor);
		actor.parent = this;
	}

	/** Adds the actor right after another child, or last when that is no child of this group. */
	public void addActorAfter(Actor after, Actor actor) {
		actor.remove();
		int index = children.indexOf(after);
		children.add(index < 0 ? children.size() : index + 1, actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		children.remove(actor);
		actor.parent = null;
	}

	public List<Actor> getActors() {
		// The live list; changing it directly leaves parent fields unchanged.
		return children;
	}

	public void clear() {
		for (Actor child : children) child.parent = null;
		children.clear();
	}
}
