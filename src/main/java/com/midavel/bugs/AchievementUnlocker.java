/*
 * Unlocks game-services achievements from gameplay results: one list of IDs is keyed to how many
 * fish merged at once, and a per-mode table is keyed to score. Both methods scan the shared static
 * achievement list, match each entry's resource ID against the configured IDs and unlock only
 * entries not yet unlocked. Both do nothing while that list is null.
 */
package com.midavel.bugs;

import com.openfeint.api.resource.Achievement;

public final class AchievementUnlocker {

	public static final String[] achievementIds = new String[] {
		"1188402", 
		"1188422",
		"1191422", 
		"1191432", 
		"1191442"
		};

	/**
	 * Parallel to achievementIds: the ID at index j pairs with merge size mergeSizes[j], so a
	 * merge of 4 fish maps to the third ID.
	 */
	public static final int[] mergeSizes = { 2, 3, 4, 5, 6 };

	public static final String[][] levelAchievementIds = new String[][] {
			{ "1191452", "1191462", "1191472" },
			{ "1191482", "1191492", "1191502" },
			{ "1191512", "1191522", "1191532" } 
			};

	/**
	 * Rows follow LevelConfig.mode and columns follow levelAchievementIds, so mode 1 needs 1500,
	 * 2000 and 3000 points for its three IDs.
	 */
	public static final int[][] levelThresholds = new int[][] {
			{ 3000, 6000, 9000 }, 
			{ 1500, 2000, 3000 }, 
			{ 1000, 1700, 2500 } 
			};

	/**
	 * Each ID unlocks only when the merge size matches its value exactly, except the last, which
	 * also unlocks for any larger size.
	 */
	public static void unlockMergeAchievements(int mergeSize) {
		if (OpenFeintApplication.achievements == null) {
			return;
		}
		
		int achievementCount = OpenFeintApplication.achievements.size();
		int totalIds = achievementIds.length;
		for (int i = 0; i < achievementCount; ++i) {
			Achievement achievement = (Achievement) OpenFeintApplication.achievements.get(i);

			for (int j = 0; j < totalIds; ++j) {
				if (achievementIds[j].equals(achievement.resourceID())) {
					
					if (!achievement.isUnlocked) {
						if (j == totalIds - 1 && mergeSize >= mergeSizes[j]) {
							achievement.unlock(null);
						} else if (mergeSize == mergeSizes[j]) {
							achievement.unlock(null);
							// After an exact match the method returns, so the rest of the
							// achievement list is not scanned.
							return;
						}
					}
				}
			}

		}
	}

	public static void unlockLevelAchievements(int score) {
		if (OpenFeintApplication.achievements == null) {
			return;
		}

		String[] levelIds = levelAchievementIds[LevelConfig.mode];
		int[] thresholds = levelThresholds[LevelConfig.mode];
		
		int achievementCount = OpenFeintApplication.achievements.size();
		int totalIds = levelIds.length;

		for (int i = 0; i < achievementCount; ++i) {
			Achievement achievement = (Achievement) OpenFeintApplication.achievements.get(i);
			
			// Several IDs in one row can unlock from a single score: in mode 1 a score of 2100
			// meets 1500 and 2000, unlocking the first two.
			for (int j = 0; j < totalIds; ++j) {
				if (levelIds[j].equals(achievement.resourceID())
						&& !achievement.isUnlocked && score >= thresholds[j]) {
					achievement.unlock(null);
				}
			}

		}

	}

}
