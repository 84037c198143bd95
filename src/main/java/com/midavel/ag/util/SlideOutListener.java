package com.midavel.ag.util;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * Once the banner has slid out, it is pushed off screen so it stays hidden.
 */
final class SlideOutListener implements Animation.AnimationListener {
	final AdBanner owner;
	final Activity activity;

	SlideOutListener(AdBanner owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Called only once the slide has ended, so the slide is seen before the banner is moved.
		owner.adjustTopMargin(activity);
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
