/*
 * Callback attached to the banner's ad view: when a() runs while the banner is hidden, it shifts
 * the ad view up by 50 density-scaled pixels.
 */
package com.midavel.ag.util;

import com.midavel.game.BaseActivity;

final class AdReceivedListener implements com.google.ads.b {
	final AdBanner owner;
	final BaseActivity activity;

	AdReceivedListener(AdBanner owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void a() {
		if (!owner.visible) {
			owner.adjustTopMargin(activity);
		}
	}

}
