/*
 * Posted to the UI thread by AdBanner when visibility changes. It clears any negative top margin
 * set while hidden, then plays the slide-in or slide-out animation for the new state.
 */
package com.midavel.ag.util;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class ToggleRunnable implements Runnable {
	final AdBanner owner;

	ToggleRunnable(AdBanner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Animation animation = owner.visible ? owner.slideIn : owner.slideOut;
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) owner.adView.getLayoutParams();
		mlp.topMargin = 0;
		owner.adView.setLayoutParams(mlp);
		owner.adView.startAnimation(animation);
	}
}
