/*
 * Decides when to ask the user for a rating, using counters kept in the private "apprater"
 * preferences. recordRun bumps the run count and stores the first-run time, and
 * showRateDialogIfNeeded reads those plus a play count to build a three-button dialog. Each button
 * listener receives the same editor. Once key_neverShow is set, both methods stop early. The
 * dialog text uses appName, which only recordRun sets.
 */
package com.midavel.ag.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midavel.game.BaseActivity;
import com.midavel.game.Engine2;

/**
 * Simple dialog that asks the user to rate the game once it has been run
 * or played often enough.
 * <p>
 */
public final class AppRater {

	static String appName;
	static String packageName;
	static Dialog dialog;

	/** Counts a run and records the date of the first run */
	public static void recordRun(BaseActivity activity) {
		// The name and package are cached in statics before the opt-out check, so they are filled
		// even for users who chose never to be asked.
		appName = DeviceInfo.getAppName(activity);
		packageName = activity.getPackageName();
		final SharedPreferences sp = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		boolean neverShow = sp.getBoolean("key_neverShow", false);
		if (!neverShow) {
			SharedPreferences.Editor edit = sp.edit();
			long runCount = sp.getLong("key_runCount", 0);
			runCount++;
			edit.putLong("key_runCount", runCount);
			Long firstRun = sp.getLong("key_dateFirstRun", 0);
			// Zero means no first run has been stored yet, so only the first counted run records
			// the time and later runs keep it.
			if (firstRun == 0) {
				firstRun = System.currentTimeMillis();
				edit.putLong("key_dateFirstRun", firstRun);
			}
			edit.commit();
		}
	}

	public static void showRateDialogIfNeeded(final BaseActivity activity) {
		final SharedPreferences sp = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		boolean neverShow = sp.getBoolean("key_neverShow", false);
		if (neverShow) {
			return;
		}
		final SharedPreferences.Editor edit = sp.edit();
		long runCount = sp.getLong("key_runCount", 0);
		Long firstRun = sp.getLong("key_dateFirstRun", 0);
		Long playCount = sp.getLong("key_playCount", 0);
		// The rule is 4 or more runs and at least 48 hours (172800000 ms) since the first run, or
		// 7 or more plays on their own. For example, 10 runs on day one stay silent until two days
		// pass, unless the play count reaches 7.
		boolean rateAlert = runCount >= 4;
		rateAlert = rateAlert && System.currentTimeMillis() >= firstRun + 172800000;
		rateAlert = rateAlert || playCount >= 7;
		if (rateAlert) {
			activity.tracker.trackPageView("/rate_shown");
			// A dialog left over from an earlier call is dismissed before being replaced, so only
			// one stays on screen.
			if (dialog != null) {
				dialog.dismiss();
			}
			dialog = new Dialog(activity);
			dialog.setTitle("Please rate our game, thanks!");
			LinearLayout ll = new LinearLayout(activity);
			ll.setOrientation(LinearLayout.VERTICAL);
			TextView tv = new TextView(activity);
			tv.setText("If you enjoy playing " + appName + ", please take a moment to rate it. It would help us a lot. Thanks for your support!");
			// Half the screen width, but never narrower than 240 pixels.
			tv.setWidth(Math.max(240, Engine2.graphics.getWidth() / 2));
			tv.setPadding(4, 0, 4, 10);
			ll.addView(tv);
			{
				Button b1 = new Button(activity);
				b1.setText("Yes, sure!");
				b1.setOnClickListener(new RateClickListener(activity, edit));
				ll.addView(b1);
			}
			{
				Button b2 = new Button(activity);
				b2.setText("Remind me later");
				b2.setOnClickListener(new RemindLaterClickListener(activity, edit));
				ll.addView(b2);
			}
			{
				Button b3 = new Button(activity);
				b3.setText("No, thanks");
				b3.setOnClickListener(new NoThanksClickListener(activity, edit));
				ll.addView(b3);
			}
			dialog.setContentView(ll);
			dialog.show();
		}
	}

	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Persists the opt-out, so later calls to both recordRun and showRateDialogIfNeeded return
	 * early. A null editor is ignored.
	 */
	protected static void neverShowAgain(SharedPreferences.Editor edit) {
		if (edit != null) {
			edit.putBoolean("key_neverShow", true);
			edit.commit();
		}
	}
}
