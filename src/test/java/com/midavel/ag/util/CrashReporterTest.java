/*
 * Installs a CrashReporter over a recording handler and checks that a crash is passed on to that
 * earlier handler when no activity can take the report.
 */
package com.midavel.ag.util;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
	private Throwable handed;

	@After
	public void reset() {
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@Test
	public void previousHandlerGetsTheCrashWhenNoAppTakesTheMail() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With activity checking on, Robolectric fails any start for which no activity is
		// registered.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The handler in place before install; it records what it is given.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed = e);
		CrashReporter reporter = new CrashReporter();
		reporter.install(activity);
		// install makes the reporter the default handler.
		assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());

		RuntimeException crash = new RuntimeException("crash");
		// The handler is called directly, so the test thread is not actually ended.
		reporter.uncaughtException(Thread.currentThread(), crash);
		assertSame(crash, handed);
	}
}
