/*
 * Drives whole game features end to end through Device, which starts GameActivity under
 * Robolectric and feeds it frames, taps, drags and back keys. Each test builds its own Device and
 * usually draws one frame so the menu exists. It then checks screens, saved settings, static state
 * such as LevelConfig and Fish.speedScale, and what the recording tracker, achievement,
 * leaderboard and dashboard classes saw. Tap points are stage units with y up. Drag points are
 * screen pixels with y down.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector3;
import com.midavel.ag.util.CrashReporter;
import com.midavel.game.BaseActivity;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

/**
 * One test a job of the game, each started from GameActivity as a device runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * getInstance always returns the same object, so its lists and counters build up across tests.
	 * Checks read the last page view or compare a count taken before, never an absolute size.
	 */
	private final GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();

	@After
	public void reset() {
		// Launch installs a CrashReporter as the default handler, and the slow item sets the fish
		// speed to 0.3. Both are static, so both are put back for the next test.
		Thread.setDefaultUncaughtExceptionHandler(null);
		Fish.speedScale = 1;
	}

	@Test
	public void launchLaysOutTheWindowAndCountsTheRun() {
		Device device = new Device();
		// The banner is the second child of the GL view's parent. Right 480 and bottom 800 mean it
		// sits against the bottom-right corner of the 480 x 800 window.
		View banner = ((ViewGroup) device.view.getParent()).getChildAt(1);
		assertEquals(Device.WIDTH, banner.getRight());
		assertEquals(Device.HEIGHT, banner.getBottom());
		assertEquals(1, device.activity.getInt("KEY_RUN_COUNT"));
		assertTrue(tracker.events.contains("default/download/1.0"));
		assertEquals(1, device.activity.getSharedPreferences("apprater", 0).getLong("key_runCount", 0));
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
	}

	@Test
	public void firstFrameBuildsTheGameAndShowsTheMenu() {
		Device device = new Device();
		// The assets and the menu exist only after the first drawn frame. That is why the other
		// tests draw one frame before their first tap.
		device.frames(1);
		assertSame(device.game.menuScreen, device.screen());
		assertNotNull(Assets.btn_play_up);
		assertEquals(11, Assets.num.size());
		assertEquals(4, Assets.score.size());
		assertTrue(Sounds.musicGame.isReady());
		assertEquals("/menu", tracker.pageViews.get(tracker.pageViews.size() - 1));
	}

	@Test
	public void menuPlayShowsModeSelect() {
		Device device = new Device();
		device.frames(1);
		device.tap(240, 285);
		assertSame(device.game.modeScreen, device.screen());
	}

	@Test
	public void menuHelpShowsHelpWithBackWhichReturns() {
		Device device = new Device();
		device.frames(1);
		device.tap(240, 105);
		assertSame(device.game.helpScreen, device.screen());
		// While help is reached from the menu, its stage holds only the back button. Back shares
		// the spot at stage (295, 120) that Skip uses on the way into play.
		assertEquals(Arrays.asList(device.game.helpScreen.backButton), device.game.helpScreen.stage.getActors());
		device.tap(295, 120);
		assertSame(device.game.menuScreen, device.screen());
	}

	@Test
	public void menuMoreOpensTheMoreGamesPage() {
		Device device = new Device();
		device.frames(1);
		device.tap(240, 195);
		Intent intent = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://m.games.example/more?f=com.midavel.bugs", intent.getDataString());
	}

	@Test
	public void menuOnlineOpensTheDashboard() {
		Device device = new Device();
		device.frames(1);
		// openCount is static and may already be raised by earlier tests, so the check is one more
		// than the count read before the tap.
		int opened = Dashboard.openCount;
		device.tap(395, 753);
		assertEquals(opened + 1, Dashboard.openCount);
	}

	@Test
	public void soundToggleStopsAndStartsTheMusic() {
		Device device = new Device();
		device.frames(1);
		device.tap(69, 768);
		assertFalse(device.game.settings.getBoolean("KEY_SOUND"));
		// Turning sound off releases the game music, so isReady goes false. The second tap loads
		// it again.
		assertFalse(Sounds.musicGame.isReady());
		device.tap(69, 768);
		assertTrue(device.game.settings.getBoolean("KEY_SOUND"));
		assertTrue(Sounds.musicGame.isReady());
	}

	@Test
	public void modeSelectSetsTheModeAndHelpIsPassedByOnceMerged() {
		Device device = new Device();
		device.frames(1);
		device.tap(240, 285);
		device.tap(240, 530);
		assertEquals(0, LevelConfig.mode);
		// Picking adventure (tile at 530) first shows help with only the Skip button.
		assertEquals(Arrays.asList(device.game.helpScreen.skipButton), device.game.helpScreen.stage.getActors());
		device.tap(295, 120);
		assertSame(device.game.gameScene, device.screen());
		device.loop(device.fish(1).get(0), device.fish(1).get(1));
		device.back();
		// After one merge has happened, picking arcade goes straight to the game scene, so the
		// help step is passed by.
		device.tap(240, 355);
		assertEquals(1, LevelConfig.mode);
		assertSame(device.game.gameScene, device.screen());
	}

	@Test
	public void loopMergesOneColourScoresAndSavesTheBest() {
		Achievement pair = new Achievement("1188402");
		// The achievement list must be in place before the Device is built so the merge finds it.
		OpenFeintApplication.achievements = Arrays.asList(pair);
		Device device = new Device();
		device.frames(1);
		GameScene scene = device.play(180);
		assertFalse(device.activity.bannerAd.isVisible());
		device.loop(device.fish(1).get(0), device.fish(1).get(1));
		// A two-fish merge in happy mode (tile 180) scores 20. This becomes the happy-mode best at
		// once and unlocks the listed achievement.
		assertEquals(20, scene.score);
		assertEquals(20, device.game.settings.getInt("KEY_BEST_SCORE_HAPPY"));
		assertTrue(pair.isUnlocked);
		device.back();
		assertTrue(device.activity.bannerAd.isVisible());
	}

	@Test
	public void timeItemAddsTenSeconds() {
		Device device = new Device();
		device.frames(1);
		GameScene scene = device.play(530);
		// Five nextLevel calls from level 1 reach level 6. There, 12.5 s of elapsed time makes the
		// next frame spawn the time item.
		for (int level = 1; level < 6; level++) scene.nextLevel();
		LevelConfig.addElapsed(12.5f);
		device.frames(1);
		assertSame(scene.timeItem, scene.currentItem);
		float before = LevelConfig.timeLeft;
		device.loop(scene.currentItem);
		device.frames(30);
		// The check allows more than 8 rather than 10, because the 30 frames after the loop also
		// run the clock down.
		assertTrue(LevelConfig.timeLeft > before + 8);
		assertSame(scene.uiStage.getRoot(), scene.bonusImage.parent);
	}

	@Test
	public void slowItemStopsTheClockAndSlowsTheFish() {
		Device device = new Device();
		device.frames(1);
		GameScene scene = device.play(530);
		// At level 2, 7.5 s of elapsed time spawns the slow item.
		scene.nextLevel();
		LevelConfig.addElapsed(7.5f);
		device.frames(1);
		assertSame(scene.slowItem, scene.currentItem);
		device.loop(scene.currentItem);
		device.frames(30);
		float clock = LevelConfig.timeLeft;
		device.frames(5);
		// A zero delta demands the clock not move at all over five frames while the slow effect
		// lasts. speedScale 0.3 is the value reset later puts back to 1.
		assertEquals(clock, LevelConfig.timeLeft, 0);
		assertEquals(0.3f, Fish.speedScale, 0);
	}

	@Test
	public void doubleItemPaysThePointsOfItsTimeTwice() {
		Device device = new Device();
		device.frames(1);
		GameScene scene = device.play(530);
		// Four nextLevel calls reach level 5, where 12.5 s spawns the double item.
		for (int level = 1; level < 5; level++) scene.nextLevel();
		LevelConfig.addElapsed(12.5f);
		device.frames(1);
		assertSame(scene.doubleItem, scene.currentItem);
		device.loop(scene.currentItem);
		device.frames(30);
		assertSame(scene.scoreDoubleActor, scene.scoreDoubleActor.scorePanel.parent);
		int score = scene.score;
		device.loop(device.fish(1).get(0), device.fish(1).get(1));
		// While the double effect runs, a merge's points are held back rather than added at once.
		assertEquals(score, scene.score);
		scene.freezeTimer = 0;
		device.frames(1);
		// Ending the effect by zeroing freezeTimer pays the held points twice: 2 x 20 for the
		// two-fish merge gives +40.
		assertEquals(score + 40, scene.score);
	}

	@Test
	public void bombShakesTheCameraThenCostsFiftyPoints() {
		Device device = new Device();
		device.frames(1);
		// The arcade spawn queue is drawn at random, so seeding before play makes the bomb the
		// item due at 7.5 s.
		MathUtils.RANDOM.setSeed(0);
		GameScene scene = device.play(355);
		// A three-fish merge scores 50 (TrailTest: 70 - 20). The bomb's 50-point cost then leaves
		// exactly 0.
		device.loop(device.fish(1).get(0), device.fish(1).get(1), device.fish(1).get(2));
		LevelConfig.addElapsed(7.5f);
		device.frames(1);
		assertSame(scene.bombScoreItem, scene.currentItem);
		scene.currentItem.x = 240;
		scene.currentItem.y = 500;
		// The item sits at stage (240, 500). Screen pixel y 300 is stage y 800 - 300 = 500, so the
		// drag ends on it.
		device.drag(150, 310, 240, 300);
		Vector3 camera = scene.uiStage.getCamera().position;
		boolean shaken = false;
		for (int i = 0; i < 15; i++) {
			device.frames(1);
			// The camera rests at (240, 400), the middle of the 480 x 800 stage. Any frame off
			// that point counts as a shake.
			shaken |= camera.x != 240 || camera.y != 400;
		}
		assertTrue(shaken);
		device.frames(20);
		assertEquals(0, scene.score);
		assertSame(scene.uiStage.getRoot(), scene.gameOverOverlay.parent);
	}

	/** Two merges of four leave two fish: adventure level 1 is done. */
	private static GameScene finishLevelOne(Device device) {
		GameScene scene = device.play(530);
		device.loop(device.fish(1).toArray(new Fish[0]));
		// The 25 frames let each merge finish before the next loop is drawn.
		device.frames(25);
		device.loop(device.fish(2).toArray(new Fish[0]));
		device.frames(25);
		return scene;
	}

	@Test
	public void adventureLevelsEndWithTheScoreDialogAndFeedback() {
		Device device = new Device();
		device.frames(1);
		GameScene scene = finishLevelOne(device);
		assertSame(scene.uiStage.getRoot(), scene.timeBonusDialog.parent);
		// Two four-fish merges give 2 x 70 = 140, so anything above that is the time bonus.
		assertTrue(scene.score > 140);
		device.tap(240, 265);
		assertEquals(2, LevelConfig.level);
		// Four nextLevel calls reach level 6. Removing fish down to two then ends it, and the next
		// frames show the final score dialog instead of the time bonus.
		for (int level = 2; level < 6; level++) scene.nextLevel();
		List<?> fish = scene.fishGroup.getActors();
		while (fish.size() > 2) scene.fishGroup.removeActor((Fish) fish.get(0));
		device.frames(20);
		assertSame(scene.uiStage.getRoot(), scene.scoreDialog.parent);
		device.tap(240, 265);
		assertSame(scene.uiStage.getRoot(), scene.feedbackDialog.parent);
		// The feedback dialog's button at stage (240, 250) starts a SENDTO mail intent.
		device.tap(240, 250);
		Intent mail = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Feedback for Bugs_1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void timeUpShowsGameOverSubmitsTheScoreAndRetryRestarts() {
		Leaderboard arcade = new Leaderboard("arcade");
		// The leaderboards are listed in mode order, so arcade (mode 1) is the second one.
		OpenFeintApplication.leaderboards = Arrays.asList(new Leaderboard("adventure"), arcade, new Leaderboard("happy"));
		Device device = new Device();
		device.frames(1);
		GameScene scene = device.play(355);
		device.loop(device.fish(1).get(0), device.fish(1).get(1));
		// A tiny time left runs out within the next frames, which ends the arcade round.
		LevelConfig.timeLeft = 0.001f;
		device.frames(10);
		assertSame(scene.uiStage.getRoot(), scene.gameOverDialog.parent);
		// The 20 from the two-fish merge is submitted to the arcade board and shown as a new best.
		// Retry at stage (240, 265) starts over with score 0 and state 2.
		assertEquals(20, ((Score) arcade.scores.get(0)).score);
		assertSame(scene.gameOverDialog, scene.gameOverDialog.titleNewBest.parent);
		device.tap(240, 265);
		assertEquals(0, scene.score);
		assertEquals(2, scene.gameState);
	}

	@Test
	public void backKeyGoesToModeSelectFromPlayToTheMenuElseAndFinishesAtTheMenu() {
		Device device = new Device();
		device.frames(1);
		device.play(180);
		device.back();
		assertSame(device.game.modeScreen, device.screen());
		device.back();
		assertSame(device.game.menuScreen, device.screen());
		device.back();
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void ratePromptComesOnTheSeventhRoundOverOneHundred() {
		Device device = new Device();
		// The play count is preset to 6 so finishing level one, with its 140-plus score, is the
		// seventh play.
		device.activity.getSharedPreferences("apprater", 0).edit().putLong("key_playCount", 6).commit();
		device.frames(1);
		finishLevelOne(device);
		assertEquals(7, device.activity.getSharedPreferences("apprater", 0).getLong("key_playCount", 0));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("/rate_shown", tracker.pageViews.get(tracker.pageViews.size() - 1));
	}

	@Test
	public void crashOpensAPrefilledReportMail() {
		Device device = new Device();
		SecurityManager previous = System.getSecurityManager();
		// This replaces the security manager so the handler's System.exit throws SecurityException
		// instead of ending the test JVM. checkPermission allows everything else, including
		// putting the previous manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		} catch (SecurityException exit) {
			// The handler exits with status 0 after starting the report mail.
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// The previous manager is restored even when no exit happens.
			System.setSecurityManager(previous);
		}
		Intent mail = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Error Report for Bugs_1.0 from default", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Kernel: ") && text.contains("IllegalStateException: boom"));
	}

	@Test
	public void pauseShowsTheAdAndDestroyReleasesEverything() {
		Device device = new Device();
		device.frames(1);
		device.play(180);
		device.controller.pause();
		assertTrue(device.activity.bannerAd.isVisible());
		int dispatched = tracker.dispatchCount;
		// Stop and destroy release the music, dispatch the tracker once more and stop it.
		device.controller.stop().destroy();
		assertFalse(Sounds.musicGame.isReady());
		assertEquals(dispatched + 1, tracker.dispatchCount);
		assertFalse(tracker.started);
	}

	@Test
	public void frameLoopKeepsToThirtyFramesAndLogsFpsInDebug() {
		Device device = new Device();
		device.frames(1);
		BaseActivity.debugMode = true;
		long start = System.currentTimeMillis();
		// Frames are drawn until an FPS log appears. The 6 s bound stops the loop if none ever
		// does, in which case get(0) fails.
		while (ShadowLog.getLogsForTag("FPS").isEmpty() && System.currentTimeMillis() - start < 6000) {
			device.frames(10);
		}
		BaseActivity.debugMode = false;
		long took = System.currentTimeMillis() - start;
		assertTrue(ShadowLog.getLogsForTag("FPS").get(0).msg.startsWith("fps: "));
		// At least 4 s of wall time before the log shows that each drawn frame takes real time,
		// not just the cost of the call.
		assertTrue(took >= 4000);
	}
}
