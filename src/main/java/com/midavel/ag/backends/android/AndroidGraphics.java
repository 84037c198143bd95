/*
 * Drives the game on the GL thread. The surface callbacks publish a GL wrapper in Engine2 and keep
 * the view size. Each frame measures its time, creates the game on the first frame, then runs
 * posted runnables and queued input before render.
 */
package com.midavel.ag.backends.android;

import android.opengl.GLSurfaceView;

import com.midavel.game.Engine2;
import com.midavel.game.GameListener;
import com.midavel.game.Graphics;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game view's renderer: it wraps the device's GL, creates the game on the first sized frame,
 * and each frame runs the posted runnables, hands the queued input over and renders.
 */
final class AndroidGraphics implements Graphics, GLSurfaceView.Renderer {
	private final AndroidApplication app;
	private final GameListener listener;
	private final AndroidInput input;
	private int width, height;
	private boolean created;
	private long lastFrameTime = System.nanoTime();
	private long frameStart = lastFrameTime;
	private float deltaTime;
	private int frames, fps;

	AndroidGraphics(AndroidApplication app, GameListener listener, AndroidInput input) {
		this.app = app;
		this.listener = listener;
		this.input = input;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		AndroidGL10 wrapper = new AndroidGL10(gl);
		Engine2.gl = wrapper;
		Engine2.gl10 = wrapper;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// A size change only counts once the game exists, so the first sizing never calls hide.
		boolean resized = created && (width != this.width || height != this.height);
		this.width = width;
		this.height = height;
		if (resized) listener.hide();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long time = System.nanoTime();
		// Nanoseconds to seconds: frames 16,666,667 ns apart give a delta of about 0.0167.
		deltaTime = (time - lastFrameTime) / 1000000000f;
		lastFrameTime = time;
		// fps is the number of frames drawn in the last window of at least one second, and it only
		// changes when such a window closes.
		if (time - frameStart >= 1000000000L) {
			fps = frames;
			frames = 0;
			frameStart = time;
		}
		frames++;
		if (!created) {
			listener.create();
			created = true;
		}
		app.runPostedRunnables();
		input.processEvents();
		listener.render();
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public int getFramesPerSecond() {
		return fps;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
