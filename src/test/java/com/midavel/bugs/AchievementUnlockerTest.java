/*
 * Checks which achievements AchievementUnlocker marks unlocked. Each check puts a fresh
 * achievement list into the shared static OpenFeintApplication.achievements, runs one unlock call,
 * and reads back the ids left unlocked.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;

import com.openfeint.api.resource.Achievement;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AchievementUnlockerTest {

	@After
	public void reset() {
		// The list is static and outlives the test, so it is cleared so no later test sees these
		// objects.
		OpenFeintApplication.achievements = null;
	}

	/** Lists the achievements of these ids and gives the ids unlocked after the unlock runs. */
	private static String unlocked(Runnable unlock, String... ids) {
		List<Achievement> list = new ArrayList<Achievement>();
		for (String id : ids) list.add(new Achievement(id));
		OpenFeintApplication.achievements = list;
		unlock.run();
		StringBuilder result = new StringBuilder();
		for (Achievement achievement : list) {
			// Ids come out in list order, not unlock order, space-joined; when none unlock, trim
			// leaves the empty string.
			if (achievement.isUnlocked) result.append(achievement.resourceID()).append(' ');
		}
		return result.toString().trim();
	}

	private static String score(int size) {
		return unlocked(() -> AchievementUnlocker.unlockMergeAchievements(size), AchievementUnlocker.achievementIds);
	}

	@Test
	public void mergeSizeUnlocksItsOwnIdAndTheLastAlsoLarger() {
		// Each size unlocks a single id. Size 9 gives the same id as size 6, so any size past the
		// largest step maps to the last id. Size 1 unlocks nothing.
		assertEquals("1188422", score(3));
		assertEquals("1191442", score(6));
		assertEquals("1191442", score(9));
		assertEquals("", score(1));
	}

	@Test
	public void levelScoreUnlocksTheModesReachedThresholds() {
		LevelConfig.mode = 1;
		Runnable unlock = () -> AchievementUnlocker.unlockLevelAchievements(2000);
		// At 2000 in mode 1, only two of the four listed ids unlock. 1191512, which mode 2 unlocks
		// at that same score, stays locked, so the mode chooses which ids are eligible.
		assertEquals("1191482 1191492", unlocked(unlock, "1191512", "1191482", "1191492", "1191502"));
		LevelConfig.mode = 2;
		assertEquals("1191512 1191522", unlocked(unlock, "1191482", "1191512", "1191522", "1191532"));
	}
}
