/*
 * Builds the game activity under Robolectric and writes AppRater's counters into its preferences.
 * It then checks when the rate dialog appears and what each of its three buttons does to the
 * dialog, the started activities and the never-show flag.
 */
package com.midavel.ag.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.midavel.bugs.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	/**
	 * One day in milliseconds, used to backdate the first-run time.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;
	private GameActivity activity;
	private SharedPreferences prefs;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// The store from which AppRater reads its counters and never-show flag.
		prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	@After
	public void reset() {
		// The dialog is kept in a static field; this activity's goes with it, as on its onDestroy.
		AppRater.dismissDialog();
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/** Whether a new dialog shows for these counts, first run daysAgo days back. */
	private boolean shows(long runs, double daysAgo, long plays, boolean neverShow) {
		// Every key is overwritten, so each call sets the full state whatever earlier calls wrote.
		prefs.edit().putLong("key_runCount", runs)
				.putLong("key_dateFirstRun", System.currentTimeMillis() - (long) (daysAgo * DAY))
				.putLong("key_playCount", plays).putBoolean("key_neverShow", neverShow).commit();
		Dialog before = ShadowDialog.getLatestDialog();
		AppRater.showRateDialogIfNeeded(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Compared by identity, since the latest dialog may still be one from an earlier call.
		return dialog != before && dialog.isShowing();
	}

	@Test
	public void showsAfterEnoughRunsAndDaysOrPlays() {
		// The cases bracket the rule: 4 runs over 2.01 days, or 7 plays, show the dialog; 3 runs,
		// or 4 runs at 1.99 days, with 6 plays do not; the never-show flag blocks it even with
		// high counts.
		assertTrue(shows(4, 2.01, 0, false));
		assertTrue(shows(0, 0, 7, false));
		assertFalse(shows(3, 30, 6, false));
		assertFalse(shows(4, 1.99, 6, false));
		assertFalse(shows(10, 30, 10, true));
	}

	private static Button button(View view, String text) {
		// Searches the view tree depth first for a button with exactly this label.
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
		if (!(view instanceof ViewGroup)) return null;
		ViewGroup group = (ViewGroup) view;
		for (int i = 0; i < group.getChildCount(); i++) {
			Button found = button(group.getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** Shows the dialog, clicks the button, and tells whether the dialog is left showing. */
	private boolean click(String text) {
		// Seven plays make the dialog due with no runs and no days.
		assertTrue(shows(0, 0, 7, false));
		Dialog dialog = ShadowDialog.getLatestDialog();
		button(dialog.getWindow().getDecorView(), text).performClick();
		return dialog.isShowing();
	}

	private boolean neverShow() {
		return prefs.getBoolean("key_neverShow", false);
	}

	@Test
	public void buttonsRateRemindOrDecline() {
		// Accepting closes the dialog, opens the market page and sets the never-show flag.
		assertFalse(click("Yes, sure!"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The id is the game activity's package.
		assertEquals("market://details?id=com.midavel.bugs", intent.getDataString());
		assertTrue(neverShow());

		assertFalse(click("Remind me later"));
		// Remind later leaves the flag as shows() wrote it, false.
		assertFalse(neverShow());

		assertFalse(click("No, thanks"));
		assertTrue(neverShow());
		// The market intent was already taken above, so null means neither remind nor decline
		// started an activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
