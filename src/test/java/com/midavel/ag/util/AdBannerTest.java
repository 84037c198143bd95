/*
 * Builds the game activity under Robolectric and checks which ad unit id an AdBanner picks from
 * the JSON stored under KEY_PROMO, and that it falls back to the id given to its constructor.
 */
package com.midavel.ag.util;

import static org.junit.Assert.assertEquals;

import com.midavel.bugs.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
	private GameActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@After
	public void reset() {
		// Clears any default uncaught-exception handler set during the test, so it does not carry
		// over.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/** The id picked for this KEY_PROMO setting; org.json takes single quotes too. */
	private String idFor(String promo) {
		activity.putValue("KEY_PROMO", promo);
		// A new banner is built on each call, so each one reads the value just stored.
		return new AdBanner(activity, "fallback").adView.adUnitId;
	}

	/**
	 * Only the third entry is admob with a percent of 100, so its id a1 wins.
	 */
	@Test
	public void admobEntryOfAHundredPercentIsChosen() {
		// Entries of another name or without a percent are passed over.
		assertEquals("a1", idFor("{'ads':[{'id':'x','name':'other','percent':100},"
				+ "{'id':'y','name':'admob'},{'id':'a1','name':'admob','percent':100}]}"));
	}

	@Test
	public void fallbackWhenNoEntryFits() {
		// Empty text, cut-off JSON, no admob entry and an admob entry without a percent all give
		// the fallback.
		assertEquals("fallback", idFor(""));
		assertEquals("fallback", idFor("{'ads':[{'id'"));
		assertEquals("fallback", idFor("{'ads':[{'id':'a1','name':'other','percent':100}]}"));
		assertEquals("fallback", idFor("{'ads':[{'id':'a1','name':'admob'}]}"));
	}
}
