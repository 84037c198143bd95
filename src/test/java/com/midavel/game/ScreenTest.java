/*
 * Tests two framework pieces apart from the game scene: that Screen's unproject and project are
 * inverses, and how DelayedTask counts down.
 */
package com.midavel.game;

import static org.junit.Assert.assertEquals;

import com.midavel.ag.math.Vector3;
import com.midavel.bugs.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

	@After
	public void reset() {
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@Test
	public void projectingAnUnprojectedTouchGivesThePixelBack() {
		// The activity is started before graphics is replaced, so the fixed 480 x 800 Graphics set
		// below is the one in place during the conversions.
		Robolectric.buildActivity(GameActivity.class).setup();
		Engine2.graphics = new Graphics() {
			public float getDeltaTime() {
				return 0;
			}

			public int getFramesPerSecond() {
				return 0;
			}

			public int getWidth() {
				return 480;
			}

			public int getHeight() {
				return 800;
			}
		};
		GameLoop loop = new GameLoop() {
			@Override
			public Screen createStartScreen() {
				return null;
			}
		};
		loop.width = 480;
		loop.height = 800;
		Screen screen = new Screen(loop, (byte) 0) {
			public void onBack() {
			}

			public void act(float delta) {
			}

			public void draw() {
			}
		};
		Vector3 point = new Vector3();
		// Two opposite corners, (0, 0) and the last pixel (479, 799), plus an inner point.
		int[][] pixels = { { 0, 0 }, { 100, 200 }, { 479, 799 } };
		for (int[] pixel : pixels) {
			Screen.unprojectScreen(pixel[0], pixel[1], screen, point);
			Screen.projectToScreen(point.x, point.y, screen, point);
			// A 0.01 tolerance absorbs float error from the two conversions.
			assertEquals(pixel[0], point.x, 0.01f);
			assertEquals(pixel[1], point.y, 0.01f);
		}
	}

	@Test
	public void aDelayedTaskWaitsOutTheDelayItsSubclassSets() {
		DelayedTask task = new DelayedTask() {
			{
				// The delay is set from the subclass's initializer, so the countdown starts at 1.
				remaining = 1;
			}

			public void run() {
			}
		};
		task.tick(0.4f);
		// One tick of 0.4 from 1 leaves 0.6.
		assertEquals(0.6f, task.getRemaining(), 0.001f);
	}
}
