/*
 * Checks that a CharBuilder writes the digits of an integer and that reset empties it for
 * appending.
 */
package com.midavel.ag.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharBuilderTest {
	private final CharBuilder builder = new CharBuilder(7);

	@Test
	public void setValueWritesTheDecimalDigits() {
		assertEquals("407", builder.setValue(407).toString());
		assertEquals("0", builder.setValue(0).toString());
		builder.setValue(52);
		// setZero replaces the earlier 52 with a single 0.
		assertEquals("0", builder.setZero().toString());
	}

	@Test
	public void appendAfterResetStartsOver() {
		builder.setValue(407).reset().appendChar('1').appendChar(':');
		assertEquals("1:", builder.toString());
		// The length counts only the two chars appended after reset.
		assertEquals(2, builder.length());
	}
}
