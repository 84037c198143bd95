package com.midavel.ag.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.midavel.ag.graphics.Input;
import com.midavel.game.InputListener;
import com.midavel.game.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the game view's touches and keys on the UI thread and hands them to the input listener
 * on the render thread. Nothing is queued before create().
 */
final class AndroidInput implements Input, LifecycleListener, View.OnTouchListener, View.OnKeyListener {
	/**
	 * Event kinds, held in the first int of each queued event.
	 */
	private static final int KEY_DOWN = 0, TOUCH_DOWN = 1, TOUCH_UP = 2, TOUCH_DRAGGED = 3;
	/**
	 * Each entry is {kind, a, b, pointer}: a key holds its code in a; a touch holds x and y in a
	 * and b. Guarded by its own lock.
	 */
	private final List<int[]> events = new ArrayList<int[]>();
	private final int touchSleepTime;
	private InputListener listener;
	private boolean ready;

	AndroidInput(View view, AndroidConfig config) {
		touchSleepTime = config.touchSleepTime;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// The view needs focus for key events to reach onKey.
		view.requestFocus();
	}

	@Override
	public void setInputListener(InputListener listener) {
		this.listener = listener;
	}

	@Override
	public void create() {
		ready = true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int type;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			type = TOUCH_UP;
			break;
		default:
			// Other actions are not taken and return false, so the view may handle them.
			return false;
		}
		// For a move the action index is 0, so only the first pointer's position is queued.
		int index = event.getActionIndex();
		// Coordinates are truncated to whole pixels.
		queue(type, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
		try {
			Thread.sleep(touchSleepTime);
		} catch (InterruptedException ignored) {
		}
		return true;
	}

	/** Takes the back key and every key press; the back key is not passed on to the activity. */
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) queue(KEY_DOWN, keyCode, 0, 0);
		// Key releases are not queued; repeats arrive as further presses.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	private void queue(int type, int a, int b, int pointer) {
		synchronized (events) {
			// Events arriving before create() are dropped, not kept for later.
			if (ready) events.add(new int[] { type, a, b, pointer });
		}
	}

	/** Hands what was queued since the last frame to the listener. */
	void processEvents() {
		int[][] queued;
		synchronized (events) {
			// Taken and cleared under the lock, then handed out without it, so the UI thread can
			// keep queueing meanwhile.
			queued = events.toArray(new int[0][]);
			events.clear();
		}
		for (int[] e : queued) {
			// Needs an input listener once events are queued. Any kind other than key, down or up
			// is a drag.
			if (e[0] == KEY_DOWN) listener.onKeyDown(e[1]);
			else if (e[0] == TOUCH_DOWN) listener.onTouchDown(e[1], e[2], e[3], 0);
			else if (e[0] == TOUCH_UP) listener.onTouchUp(e[1], e[2], e[3], 0);
			else listener.onTouchDragged(e[1], e[2], e[3]);
		}
	}
}
