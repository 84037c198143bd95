/*
 * Stand-in for the Google Analytics for Android tracking service. It stands for the tracker that
 * records page views and events and sends them to Google; this one only keeps them in lists and
 * counts dispatches, and does no network work.
 */
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The single tracker, recording what the game reports.
 */
public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	/** The account id from the last {@link #start}, or null. */
	public String accountId;
	/** Whether the tracker is started. */
	public boolean started;
	/** The pages tracked, in order. */
	public final List pageViews = new ArrayList();
	/** The events tracked, as "category/action/label" strings, in order. */
	public final List events = new ArrayList();
	/** How many times {@link #b} (dispatch) has been called. */
	public int dispatchCount;

	private GoogleAnalyticsTracker() {
	}

	/**
	 * Returns the single tracker.
	 */
	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts tracking for the account; the context is not kept.
	 */
	public void start(String accountId, Context context) {
		this.accountId = accountId;
		started = true;
	}

	/**
	 * Records a page view.
	 */
	public void trackPageView(String page) {
		pageViews.add(page);
	}

	/**
	 * Tracks an event, recorded as "category/action/label".
	 */
	public void a(String category, String action, String label) {
		events.add(category + "/" + action + "/" + label);
	}

	/**
	 * Dispatches: counts one more dispatch.
	 */
	public void b() {
		dispatchCount++;
	}

	/**
	 * Stops tracking.
	 */
	public void d() {
		started = false;
	}
}
