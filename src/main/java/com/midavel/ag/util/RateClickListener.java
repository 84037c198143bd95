/*
 * Answers the accept button: it starts a view intent for the market page of AppRater's package,
 * stores the never-ask flag, then closes the dialog.
 */
package com.midavel.ag.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * "Yes": opens the game's market page, never asks again and closes the dialog.
 */
final class RateClickListener implements View.OnClickListener {
	final Activity activity;
	final SharedPreferences.Editor edit;

	RateClickListener(Activity activity, SharedPreferences.Editor edit) {
		this.activity = activity;
		this.edit = edit;
	}

	@Override
	public final void onClick(View v) {
		// If no app can open market links the exception is dropped, so the flag and the dismissal
		// still happen.
		try {
			// The package name comes from AppRater, not from this activity.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppRater.packageName)));
		} catch (ActivityNotFoundException ignored) {
		}
		AppRater.neverShowAgain(edit);
		AppRater.dismissDialog();
	}
}
