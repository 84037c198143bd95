/*
 * Completion callback that marks its item expired, so the scene detaches the item on its next act.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.OnActionCompleted;

final class ItemExpireListener implements OnActionCompleted {
	final FloatingItem item;

	ItemExpireListener(FloatingItem item) {
		this.item = item;
	}

	@Override
	public final void completed() {
		item.state = FloatingItem.STATE_EXPIRED;
	}
}
