/*
 * Checks that TimerDisplay.updateTime writes seconds as mm:ss into its text buffer.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimerDisplayTest {
	private final TimerDisplay timer = new TimerDisplay();

	@Test
	public void formatsMinutesAndSeconds() {
		timer.updateTime(125.4f);
		// 125.4 s is 2 min 5 s; the fraction is dropped, so 659.5 gives 10:59.
		assertEquals("02:05", timer.text.toString());
		timer.updateTime(659.5f);
		assertEquals("10:59", timer.text.toString());
	}

	@Test
	public void ignoresNegativesAndRebuildsOnlyOnANewWholeSecond() {
		timer.updateTime(125.4f);
		timer.updateTime(-0.5f);
		assertEquals("02:05", timer.text.toString());
		timer.text.reset();
		timer.updateTime(125.9f);
		// 125.9 is still whole second 125, so the cleared text is not rebuilt.
		assertEquals("", timer.text.toString());
		timer.updateTime(126);
		assertEquals("02:06", timer.text.toString());
	}
}
