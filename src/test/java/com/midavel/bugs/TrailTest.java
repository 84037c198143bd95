/*
 * Plays loops in happy mode to check when the trail closes, what it encloses, and the points and
 * saved best each merge gives.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The finger trail in play: when it closes, what it encloses, and what a merge scores.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailTest {

	@After
	public void reset() {
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@Test
	public void mergesOfTwoToFiveScoreTheirPointsAndOnlyThisModesBestMoves() {
		Device device = new Device();
		device.frames(1);
		device.game.settings.putInt("KEY_BEST_SCORE_HAPPY", 100);
		GameScene scene = device.play(180);
		device.frames(5);
		List<Fish> red = device.fish(1);
		int used = 0;
		// These are running totals: merges of 2, 3, 4 and 5 add 20, 50, 70 and 100.
		int[] totals = { 20, 70, 140, 240 };
		for (int size = 2; size <= 5; size++) {
			device.loop(red.subList(used, used + size).toArray(new Fish[0]));
			used += size;
			assertEquals(totals[size - 2], scene.score);
			// The preset best of 100 holds until the running score passes it at 140.
			assertEquals(Math.max(100, scene.score), device.game.settings.getInt("KEY_BEST_SCORE_HAPPY"));
			// Waits for the merge to finish before drawing the next loop.
			device.frames(25);
		}
		// Only the happy-mode best is written; the arcade best stays 0.
		assertEquals(0, device.game.settings.getInt("KEY_BEST_SCORE_ARCADE"));
	}

	@Test
	public void anOpenTrailClosesNothingAndAMixedLoopMergesNothing() {
		Device device = new Device();
		device.frames(1);
		GameScene scene = device.play(180);
		// The same path as the loop without its last point, so it ends away from its start and
		// stays open.
		device.drag(130, 398, 350, 402, 352, 200, 150, 198);
		assertFalse(scene.shapeClosed);
		device.loop(device.fish(1).get(0), device.fish(2).get(0));
		assertTrue(scene.shapeClosed);
		// A loop round one red and one yellow closes but merges nothing and scores 0.
		assertEquals(0, scene.score);
		assertEquals(0, scene.enclosedFish.size());
	}
}
