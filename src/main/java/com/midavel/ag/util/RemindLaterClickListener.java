package com.midavel.ag.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

/**
 * "Remind me later": closes the dialog; it comes back when it is due again.
 */
final class RemindLaterClickListener implements View.OnClickListener {

	RemindLaterClickListener(Activity activity, SharedPreferences.Editor edit) {
	}

	@Override
	public final void onClick(View v) {
		// Nothing is stored, so the counters alone decide when the prompt shows again.
		AppRater.dismissDialog();
	}
}
