/*
 * Stand-in for the AdMob ad service's banner view. It stands for the view that fetches and shows
 * ads; this one shows a blank ad (it draws nothing), "receives" an ad on the main looper for each
 * load request, and does no network work.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A blank banner view sized to the requested ad size.
 */
public class AdView extends View {
	/** The ad unit id given to the constructor. */
	public final String adUnitId;
	/** How many ads have been received. */
	public int adsReceived;

	private b listener;

	/**
	 * Makes a view whose minimum size is the ad size converted from dp to pixels.
	 */
	public AdView(Activity activity, f size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density + 0.5f));
		setMinimumHeight((int) (size.height * density + 0.5f));
	}

	/** Takes the ad size, within what the parent allows. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	/**
	 * Sets the listener told when an ad is received.
	 */
	public void a(b listener) {
		this.listener = listener;
	}

	/**
	 * Loads an ad: posts one task on the main looper that counts the ad and tells the listener
	 * set by then, if any.
	 */
	public void a(c request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adsReceived++;
				if (listener != null) {
					listener.a();
				}
			}
		});
	}
}
