/*
 * Checks that the pool hands back freed objects last in, first out, drops frees once it holds two,
 * and calls newObject only when it is empty.
 */
package com.midavel.ag.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ObjectPoolTest {
	private int made;
	private final ObjectPool pool = new ObjectPool(1, 2) {
		@Override
		protected Object newObject() {
			// Counts the objects the pool had to make.
			made++;
			return new Object();
		}
	};

	@Test
	public void obtainHandsBackTheMostRecentlyFreed() {
		Object first = new Object(), second = new Object();
		pool.free(first);
		pool.free(second);
		// Last freed, first obtained.
		assertSame(second, pool.obtain());
		assertSame(first, pool.obtain());
		assertEquals(0, made);
	}

	@Test
	public void freedBeyondMaxAreDropped() {
		Object first = new Object(), second = new Object(), third = new Object();
		pool.free(first);
		pool.free(second);
		pool.free(third);
		assertSame(second, pool.obtain());
		assertSame(first, pool.obtain());
		// The third was dropped, so the empty pool makes a new object, the only one made.
		assertNotSame(third, pool.obtain());
		assertEquals(1, made);
	}
}
