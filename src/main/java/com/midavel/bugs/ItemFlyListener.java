/*
 * Completion callback that calls onFinish on its item when a move action ends, which activates it.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

final class ItemFlyListener implements OnActionCompleted {
	final FloatingItem item;

	ItemFlyListener(FloatingItem item) {
		this.item = item;
	}

	@Override
	public final void completed() {
		item.onFinish();
	}
}
