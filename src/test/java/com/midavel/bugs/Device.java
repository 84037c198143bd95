package com.midavel.bugs;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.game.Engine2;
import com.midavel.game.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the real GameActivity under Robolectric and plays the device's part, no more: the GL
 * thread (a 480 x 800 portrait surface, a GL10 that does nothing, a frame at a time), the touch
 * screen and keys, and the audio device told about each track.
 */
final class Device {
	static final int WIDTH = 480, HEIGHT = 800;
	final ActivityController<GameActivity> controller;
	final GameActivity activity;
	final Game game;
	final View view;
	private final GLSurfaceView.Renderer renderer;
	/**
	 * Every GL call returns null, so the renderer runs with no GL context. A call with a primitive
	 * return type would throw NullPointerException on unboxing.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	Device() {
		// Every media source reports a 200 ms length and no preparation delay, so tracks prepare
		// without real audio data.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		game = (Game) activity.loop;
		view = find(activity.getWindow().getDecorView());
		// The surface callbacks then run on the test thread, as if the GL thread had made a 480 x
		// 800 surface.
		renderer = (GLSurfaceView.Renderer) Engine2.graphics;
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/**
	 * Depth-first, gives the first GLSurfaceView found, or null if the tree has none.
	 */
	private static View find(View view) {
		if (view instanceof GLSurfaceView) return view;
		if (!(view instanceof ViewGroup)) return null;
		ViewGroup group = (ViewGroup) view;
		for (int i = 0; i < group.getChildCount(); i++) {
			View found = find(group.getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	/** Draws frames on this thread, then lets the UI thread run what was posted to it. */
	void frames(int count) {
		for (int i = 0; i < count; i++) renderer.onDrawFrame(gl);
		// Idling runs what the frames posted to the main looper, such as the ad callbacks of the
		// AdView stub.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Screen screen() {
		return game.getCurrentScreen();
	}

	/** A finger down, moved through the points in screen pixels, and up; a frame after each. */
	void drag(float... points) {
		// All events share one time. Points come as x, y pairs; at least one pair is needed, and
		// an odd count throws.
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, points[i], points[i + 1], 0));
			frames(1);
		}
		// The up event repeats the last point.
		int last = points.length - 2;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
		frames(1);
	}

	/** A tap at a point in stage units (y up), as the game lays its buttons out. */
	void tap(float stageX, float stageY) {
		// Stage y counts up from the bottom: stage (240, 285) is pixel (240, 515).
		drag(stageX, HEIGHT - stageY);
	}

	/** Menu Play, then the mode tile at that stage height (adventure 530, arcade 355, happy 180), then Skip. */
	GameScene play(float tileY) {
		tap(240, 285);
		tap(240, tileY);
		tap(295, 120);
		return game.gameScene;
	}

	/** The fish of one colour (1 red, 2 yellow) now in play. */
	List<Fish> fish(int type) {
		List<Fish> found = new ArrayList<Fish>();
		for (Actor actor : game.gameScene.fishGroup.getActors()) {
			// The cast assumes every actor in fishGroup is a Fish.
			if (((Fish) actor).type == type) found.add((Fish) actor);
		}
		return found;
	}

	/** Puts the actors inside a loop in the middle of the screen, every fish else along the bottom, and draws the loop. */
	void loop(Actor... inside) {
		List<Actor> all = game.gameScene.fishGroup.getActors();
		for (int i = 0; i < all.size(); i++) {
			// (i * 15) % 440 keeps x within 20 to 459 for any number of fish, all at stage y 60,
			// outside the loop.
			all.get(i).x = 20 + i * 15 % 440;
			all.get(i).y = 60;
		}
		for (int i = 0; i < inside.length; i++) {
			// Four a row, 25 apart from x 190, rows 40 apart from y 470: eight actors fill x 190
			// to 265 at y 470 and 510.
			inside[i].x = 190 + i % 4 * 25;
			inside[i].y = 470 + i / 4 * 40;
		}
		// Pixels x 130 to 352 and y 198 to 402 are stage y 398 to 602, which holds the actors
		// placed above. The path ends past its start to close.
		drag(130, 398, 350, 402, 352, 200, 150, 198, 148, 420);
	}

	void back() {
		// Both down and up, as a real key press sends.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}
}
