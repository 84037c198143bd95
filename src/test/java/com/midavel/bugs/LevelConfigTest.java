/*
 * Exercises LevelConfig's static level state. setup writes the mode and level, then calls
 * setupLevel to fill the time limit, fish count and spawn queue. addElapsed advances the level
 * clock, and nextSpawn returns the next due item type or -1. The fields are static and carry
 * between tests, so each test sets the mode it relies on.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelConfigTest {

	private static void setup(int mode, int level) {
		LevelConfig.mode = mode;
		LevelConfig.level = level;
		LevelConfig.setupLevel();
	}

	@Test
	public void adventureTakesTheLevelTablesOtherModesTheDefaults() {
		setup(0, 6);
		// Mode 0 takes level 6's values (90 s, 50 fish). Mode 1 at the same level gets 60 s and 20
		// fish.
		assertEquals(90, LevelConfig.timeLeft, 0);
		assertEquals(50, LevelConfig.getFishCount());
		setup(1, 6);
		assertEquals(60, LevelConfig.timeLeft, 0);
		assertEquals(20, LevelConfig.getFishCount());
	}

	@Test
	public void spawnsComeStrictlyAfterTheirTimeInOrder() {
		setup(0, 4);
		LevelConfig.addElapsed(17);
		// At exactly 17 s the level-4 spawn is not yet due. It comes only at 17.01, so due means
		// strictly after.
		assertEquals(-1, LevelConfig.nextSpawn());
		LevelConfig.addElapsed(0.01f);
		assertEquals(4, LevelConfig.nextSpawn());
		assertEquals(-1, LevelConfig.nextSpawn());
		LevelConfig.addElapsed(100);
		// With 117 s elapsed, both remaining spawns are due, and they come out one per call, in
		// time order.
		assertEquals(1, LevelConfig.nextSpawn());
		assertEquals(4, LevelConfig.nextSpawn());
		assertEquals(-1, LevelConfig.nextSpawn());

		// Setting up again starts the clock and the queue over.
		setup(0, 2);
		LevelConfig.addElapsed(7.01f);
		// setupLevel resets the clock and queue, so 7.01 s counts from zero for level 2.
		assertEquals(1, LevelConfig.nextSpawn());
	}

	@Test
	public void happyModeNeverSpawns() {
		setup(0, 2);
		LevelConfig.addElapsed(100);
		LevelConfig.mode = 2;
		// Happy mode returns -1 without taking the spawn: back in mode 0, the same type 1 still
		// comes out.
		assertEquals(-1, LevelConfig.nextSpawn());
		LevelConfig.mode = 0;
		assertEquals(1, LevelConfig.nextSpawn());
	}

	@Test
	public void arcadeQueueStartsAtFiveToEightAndEndsBeforeSixty() {
		for (int run = 0; run < 50; run++) {
			setup(1, 1);
			LevelConfig.addElapsed(5);
			assertEquals(-1, LevelConfig.nextSpawn());
			LevelConfig.addElapsed(3.01f);
			int type = LevelConfig.nextSpawn();
			assertTrue(type >= 0 && type <= 3);
			// 5 + 3.01 + 51.99 brings the clock to exactly 60 s. Each run draws a new random
			// queue, hence 50 runs.
			LevelConfig.addElapsed(60 - 8.01f);
			int count = 1;
			for (int next; (next = LevelConfig.nextSpawn()) != -1; type = next, count++) {
				assertTrue(next >= 0 && next <= 3);
				// Types stay in 0..3, and a 3 never follows a 3.
				assertFalse(type == 3 && next == 3);
			}
			assertTrue(count >= 5 && count <= 8);
			LevelConfig.addElapsed(1000);
			assertEquals(-1, LevelConfig.nextSpawn());
		}
	}

	@Test
	public void timeLeftTenthsAreTruncated() {
		LevelConfig.timeLeft = 4.59f;
		// 4.59 s is 45.9 tenths, cut to 45 rather than rounded to 46.
		assertEquals(45, LevelConfig.getTimeLeftTenths());
	}

	@Test
	public void spawnPointsOnlyOutsideAdventure() {
		LevelConfig.mode = 0;
		assertFalse(LevelConfig.canSpawnAt(0));
		LevelConfig.mode = 1;
		assertTrue(LevelConfig.canSpawnAt(29));
		// Outside adventure, index 29 is allowed and 30 is not.
		assertFalse(LevelConfig.canSpawnAt(30));
	}
}
