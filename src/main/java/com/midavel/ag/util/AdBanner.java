package com.midavel.ag.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.midavel.game.BaseActivity;
import com.midavel.ag.math.MathUtils;
import com.google.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拉取广告加载器
 */
public final class AdBanner {

	BaseActivity activity;
	AdView adView;
	RelativeLayout container;
	Animation slideIn, slideOut;
	boolean visible = true;
	public final boolean isVisible() {
		return visible;
	}
	Runnable toggleTask = new ToggleRunnable(this);

	public AdBanner(final BaseActivity activity, String defaultAdId) {
		this.activity = activity;
		final String id = selectAdId(defaultAdId);
		adView = new AdView(activity, com.google.ads.f.a, id);
		adView.a(new com.google.ads.c());
		adView.a(new AdReceivedListener(this, activity));
		adView.bringToFront();
		container = new RelativeLayout(activity);
		container.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// slides in from below its own position
		slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slideIn.setDuration(1000L);
		// slides out downwards by its own height
		slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		slideOut.setDuration(1000L);
		slideOut.setAnimationListener(new SlideOutListener(this, this.activity));
	}

	/**
	 * Picks an ad id by weighted random choice over the "ads" entries named "admob"; falls back to
	 * defaultAdId on empty config, no match or any parse error.
	 */
	private String selectAdId(String defaultAdId) {
		try {
			String promo = activity.getString("KEY_PROMO");
			if (!TextUtils.isEmpty(promo)) {
				JSONObject json = new JSONObject(promo);
				if (json.has("ads")) {
					JSONArray ads = json.getJSONArray("ads");
					int length = ads.length();
					// A roll of 1..100 is compared against a running sum of percents, e.g.
					// percents 30 and 50 give ids for rolls 1-30 and 31-80, and rolls 81-100 fall
					// back to defaultAdId.
					int percent = MathUtils.random(1, 100);
					int sum = 0;
					for (int i = 0; i < length; i++) {
						if (!ads.isNull(i)) {
							JSONObject ad = ads.getJSONObject(i);
							// Entries missing id, name or percent, or with another name, add
							// nothing to the running sum.
							if (ad.has("id") && ad.has("name") && "admob".equals(ad.getString("name")) && ad.has("percent")) {
								sum += ad.getInt("percent");
								if (percent <= sum) {
									return ad.getString("id");
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return defaultAdId;
	}

	/**
	 * Shifts the ad up by 50 density-independent pixels, e.g. -100 px at density 2.0, keeping it
	 * off screen while the banner is hidden.
	 */
	protected final void adjustTopMargin(Activity activity) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
		float density = activity.getResources().getDisplayMetrics().density;
		params.topMargin = (int) (-50.0F * density);
		adView.setLayoutParams(params);
	}

	public final View getView() {
		return container;
	}

	/**
	 * The toggle only runs on a real change, so repeated show or hide calls start no extra
	 * animation.
	 */
	private void setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			activity.runOnUiThread(toggleTask);
		}
	}

	/**显示广告*/
	public final void show() {
		setVisible(true);
	}

	/**隐藏广告*/
	public final void hide() {
		setVisible(false);
	}

}
