/*
 * Holds the current level, mode and time as global static state and turns them into level
 * settings. setupLevel must run after level and mode are set: it resets the elapsed time, sets
 * timeLeft and fills spawnSchedule with flat time, type pairs. The game adds frame time through
 * addElapsed, and nextSpawn hands out each scheduled type once its time has passed. Mode 0 reads
 * the per-level tables and other modes use fixed defaults; mode 1 builds a random schedule and
 * mode 2 never spawns.
 */
package com.midavel.bugs;

import com.midavel.ag.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-level tables are indexed by level - 1, so level runs from 1 to levelCount and all five
 * tables must stay the same length as startTimes.
 */
public final class LevelConfig {
    private static int[] startTimes = {45, 60, 70, 70, 70, 90};
    private static int[] fishCounts = {8, 20, 30, 36, 36, 50};
    private static int[] minSpeeds = {70, 80, 90, 100, 110, 110};
    private static int[] maxSpeeds = {90, 100, 110, 120, 130, 140};
    /**
     * Each row holds time, type pairs: level 2 spawns type 1 after 7 seconds and type 4 after 27,
     * and level 1 has none.
     */
    private static int[][] spawnPatterns = {new int[0],
            new int[]{7, 1, 27, 4},
            new int[]{10, 4, 30, 0},
            new int[]{17, 4, 37, 1, 57, 4},
            new int[]{12, 0, 27, 4, 42, 4, 57, 2},
            new int[]{12, 2, 27, 4, 42, 1, 57, 4},};

    public static int level;
    public static int mode;
    public static float timeLeft;
    public static final int levelCount = startTimes.length;

    private static int defaultTime = 60;
    private static int defaultFishCount = 20;
    private static int spawnThreshold = 30;
    /**
     * Alternating time and type Integers, consumed from the front in pairs.
     */
    private static List spawnSchedule = new ArrayList();
    private static float elapsed;

    public static void addElapsed(float delta) {
        elapsed += delta;
    }

    public static void setupLevel() {
        elapsed = 0;
        if(mode == 0) {
            timeLeft = startTimes[level - 1];
        }else {
            timeLeft = defaultTime;
        }
        spawnSchedule.clear();
        if(mode == 0) {
            int[] nums = spawnPatterns[level - 1];
            for(int i : nums) {
                spawnSchedule.add(i);
            }
        }else if(mode == 1) {
            // Random mode builds pairs starting at 5 to 8 seconds, stepping 7 to 12 seconds, until
            // the time reaches defaultTime (60).
            int t = MathUtils.random(5, 8);
            int type = -1;
            while(t < defaultTime) {
                // Type 3 is chosen half the time but never twice in a row; otherwise the type is
                // 0, 1 or 2.
                if (type != 3 && MathUtils.randomBoolean()) {
                    type = 3;
                }else {
                    type = MathUtils.random(0, 2);
                }
                spawnSchedule.add(t);
                spawnSchedule.add(type);
                t += MathUtils.random(7, 12);
            }
        }
    }

    public static int getMinSpeed() {
        return minSpeeds[level -1];
    }

    public static int getMaxSpeed() {
        return maxSpeeds[level - 1];
    }

    /**
     * Time left scaled to a whole number of tenths, so 4.5 gives 45; the fraction beyond tenths is
     * dropped.
     */
    public static int getTimeLeftTenths() {
        return (int) (timeLeft * 10);
    }

    /**
     * Only a negative value counts as time up, so exactly zero still leaves time.
     */
    public static boolean isTimeUp() {
        return timeLeft < 0;
    }

    public static int getFishCount() {
        switch (mode) {
            case 0: return fishCounts[level - 1];
            default: return defaultFishCount;
        }
    }

    /**
     * Returns at most one type per call, even when several entries are due, and -1 when nothing is
     * due. The time must be strictly passed, so at an elapsed time of 7.0 a 7-second entry still
     * waits.
     */
    public static int nextSpawn() {
        if(mode == 2) return -1;
        if(spawnSchedule.size() > 0) {
            int t = (int)spawnSchedule.get(0);
            if(elapsed > t) {
                int type = (int)spawnSchedule.get(1);
                spawnSchedule.remove(0);
                spawnSchedule.remove(0);
                return type;
            }
        }
        return -1;
    }

    /**
     * Classic mode never allows extra spawns; other modes allow them while fewer than 30 fish
     * exist.
     */
    public static boolean canSpawnAt(int fishCount) {
        if(mode == 0) {
            return false;
        }
        return fishCount < spawnThreshold;
    }

    public static boolean isLastLevel() {
        return level == levelCount;
    }

    public static boolean isClassicMode() {
        return mode == 0;
    }
}
