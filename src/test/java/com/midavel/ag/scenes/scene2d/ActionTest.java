/*
 * Runs a sequence and a parallel group of actions on one actor. After each act it checks the
 * interpolated position, scale and alpha and how many times the completion listener has fired, and
 * it checks when a finished actor leaves its group.
 */
package com.midavel.ag.scenes.scene2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.actions.FadeOut;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.Parallel;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actions.Show;

import org.junit.Test;

public class ActionTest {
	/**
	 * An actor with nothing to draw, so only its fields and actions are checked.
	 */
	private final Actor actor = new Actor("actor") {
		@Override
		protected void draw(SpriteBatch batch, float parentAlpha) {
		}
	};
	private int completed;

	private void run(Action action) {
		// Counts completions, so a listener that fires twice or never shows up in the count.
		action.setCompletionListener(() -> completed++);
		actor.action(action);
	}

	@Test
	public void sequenceRunsInTurnAndCompletesOnceAtTheEnd() {
		run(Sequence.create(MoveTo.create(200, 40, 1), ScaleTo.create(2, 3, 1)));
		// The move starts from where the actor stands at the first act, not when it was given.
		actor.x = 100;
		actor.y = 20;
		actor.act(0.25f);
		// 100 + (200 - 100) * 0.25 = 125, and 20 + (40 - 20) * 0.25 = 25.
		assertEquals(125, actor.x, 0.001f);
		assertEquals(25, actor.y, 0.001f);
		actor.act(0.75f);
		assertEquals(200, actor.x, 0.001f);
		// The move ended on this act, yet the scale has not started.
		assertEquals(1, actor.scaleX, 0.001f);
		assertEquals(0, completed);
		actor.act(0.5f);
		// Half of the scale's second: 1 + (2 - 1) * 0.5 and 1 + (3 - 1) * 0.5.
		assertEquals(1.5f, actor.scaleX, 0.001f);
		assertEquals(2, actor.scaleY, 0.001f);
		assertEquals(0, completed);
		actor.act(0.5f);
		assertEquals(3, actor.scaleY, 0.001f);
		// Completion fires exactly once, when the last child ends.
		assertEquals(1, completed);
		actor.act(1);
		// Acting a finished action does not fire the listener again.
		assertEquals(1, completed);
	}

	@Test
	public void parallelEndsWithItsLongestAction() {
		actor.visible = false;
		run(Parallel.create(Show.create(), FadeOut.create(1), ScaleTo.create(2, 2, 0.5f)));
		actor.act(0.5f);
		// Show takes effect on the first act.
		assertTrue(actor.visible);
		// The fade is half done: 1 * (1 - 0.5).
		assertEquals(0.5f, actor.color.a, 0.001f);
		// The 0.5 s scale is already at its target, but the group waits for the fade.
		assertEquals(2, actor.scaleX, 0.001f);
		assertEquals(0, completed);
		actor.act(0.25f);
		assertEquals(0, completed);
		actor.act(0.25f);
		assertEquals(0, actor.color.a, 0.001f);
		// At one second the fade ends and the group completes.
		assertEquals(1, completed);
		actor.act(1);
		assertEquals(1, completed);
	}

	@Test
	public void finishedActorLeavesItsParentAfterTheParentActs() {
		Group parent = new Group();
		parent.addActor(actor);
		// Marking the actor finished does not remove it at once.
		actor.setFinished(true);
		assertTrue(parent.getActors().contains(actor));
		// The parent's act drops finished children and clears their parent link.
		parent.act(0.1f);
		assertFalse(parent.getActors().contains(actor));
		assertNull(actor.parent);
	}
}
