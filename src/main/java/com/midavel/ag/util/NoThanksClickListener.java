/*
 * Answers the decline button by storing the never-ask flag through the editor, then dismissing the
 * shared dialog.
 */
package com.midavel.ag.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

/**
 * "No, thanks": never asks again and closes the dialog.
 */
final class NoThanksClickListener implements View.OnClickListener {
	final SharedPreferences.Editor edit;

	NoThanksClickListener(Activity activity, SharedPreferences.Editor edit) {
		this.edit = edit;
	}

	@Override
	public final void onClick(View v) {
		// The flag is stored before the dialog closes.
		AppRater.neverShowAgain(edit);
		AppRater.dismissDialog();
	}
}
