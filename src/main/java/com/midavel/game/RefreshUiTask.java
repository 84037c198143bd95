package com.midavel.game;

import com.midavel.ag.util.AppRater;

/**
 * Refreshes the activity's own UI on its thread: shows the rate prompt when it is due.
 */
final class RefreshUiTask implements Runnable {
	final BaseActivity activity;

	RefreshUiTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Whether the dialog shows rests on the rater's stored counts.
		AppRater.showRateDialogIfNeeded(activity);
	}
}
