package com.midavel.bugs;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs GameActivity as a device would (see Device) and prints which screen shows and
 * what the window holds. Left out of the test run; `mvn test -Dtest=Launcher` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		Device device = new Device();
		// Three frames, so the first screen is built before printing.
		device.frames(3);
		System.out.println("Screen: " + device.screen().getClass().getSimpleName());
		print(device.activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// Positions are relative to the parent. Each level of depth adds two spaces of indent.
		System.out.println(indent + view.getClass().getSimpleName() + " at " + view.getLeft() + "," + view.getTop()
				+ " size " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}
}
