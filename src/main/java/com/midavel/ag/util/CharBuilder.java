package com.midavel.ag.util;

/** Works like a {@link StringBuilder} but does not generate any garbage as it
 * also implements {@link CharSequence}. This class can thus be used as a
 * replacement to {@link StringBuilder} in some APIs.
 * <p>
 * 字符串动态拼接器 */
public final class CharBuilder implements CharSequence {

	private static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9' };

	private char[] buffer;
	private int length = 0;
	int value;

	public CharBuilder(int capacity) {
		this.buffer = new char[capacity];
	}

	public CharBuilder() {
		this(10);
	}

	@Override
	public char charAt(int index) {
		return buffer[index];
	}

	@Override
	public int length() {
		return length;
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		// not supported
		return null;
	}

	public int getValue() {
		return value;
	}

	public CharBuilder setZero() {
		return setValue(0);
	}

	/** Replaces the content with the decimal digits of a non-negative value. */
	public CharBuilder setValue(int value) {
		this.value = value;
		int val = value;
		int idx = 0;
		int capacity = buffer.length;
		length = 0;
		// Digits are written lowest first and then reversed in place, e.g. 407 gives "704" then
		// "407".
		while (val > 0 && idx < capacity) {
			buffer[idx++] = DIGITS[val % 10];
			val /= 10;
			length++;
		}
		int len = idx / 2;
		char tmp;
		for (int j = 0; j < len; j++) {
			tmp = buffer[j];
			buffer[j] = buffer[idx - 1 - j];
			buffer[idx - 1 - j] = tmp;
		}
		if (val == 0 && idx == 0) {
			buffer[0] = DIGITS[0];
			length = 1;
		}
		return this;
	}

	/** Appends single {@code char} into the end of the buffer. */
	public CharBuilder appendChar(char c) {
		buffer[length++] = c;
		return this;
	}

	/** Sets the logical length of the buffer to 0. */
	public CharBuilder reset() {
		length = 0;
		return this;
	}

	@Override
	public String toString() {
		return new String(buffer, 0, length);
	}
}
