package com.midavel.ag.utils;

import java.util.Arrays;

/**
 * A growing array of objects used as a stack.
 */
public final class ObjectArray {
	public Object[] items;
	public int size;

	/** Items keep their order either way, as only the end is added to and taken from. */
	public ObjectArray(boolean ordered, int capacity) {
		items = new Object[capacity];
	}

	public void add(Object value) {
		// When full, the array doubles, to at least 8: a capacity of 0 becomes 8, and 8 becomes
		// 16.
		if (size == items.length) items = Arrays.copyOf(items, Math.max(8, size * 2));
		items[size++] = value;
	}

	/** Removes and returns the last item. */
	public Object pop() {
		// Popping an empty array throws. The cleared slot no longer holds the item.
		Object item = items[--size];
		items[size] = null;
		return item;
	}
}
