package com.midavel.ag.backends.android;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.View;

import com.midavel.game.Application;
import com.midavel.game.ApplicationType;
import com.midavel.game.Engine2;
import com.midavel.game.GameListener;
import com.midavel.game.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that hosts a game: it builds the game view, fills Engine2 with its services, and
 * hands its pause, resume and destroy to the game.
 */
public class AndroidApplication extends Activity implements Application {
	/**
	 * Any thread may post; the list is guarded by its own lock and drained once a frame on the
	 * render thread.
	 */
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private GameListener listener;
	private GLSurfaceView view;

	/** Makes the GL 1.x view that renders the game and takes its input. */
	public View createGameView(GameListener listener, AndroidConfig config) {
		this.listener = listener;
		view = new GLSurfaceView(this);
		AndroidInput input = new AndroidInput(view, config);
		AndroidGraphics graphics = new AndroidGraphics(this, listener, input);
		view.setRenderer(graphics);
		// Engine2 is filled before the view is returned, so the game's create, which runs on the
		// first frame, finds every service set.
		Engine2.app = this;
		Engine2.graphics = graphics;
		Engine2.input = input;
		Engine2.inputLifecycle = input;
		Engine2.files = new AndroidFiles(this);
		Engine2.factory = new AndroidAudio(this);
		return view;
	}

	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	/** Runs on the render thread what was posted before this frame. */
	void runPostedRunnables() {
		Runnable[] posted;
		synchronized (runnables) {
			// Copied and cleared under the lock, then run outside it, so a runnable that posts
			// another neither holds the lock nor changes the array being run; the new one runs
			// next frame.
			posted = runnables.toArray(new Runnable[0]);
			runnables.clear();
		}
		for (Runnable runnable : posted) runnable.run();
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The GL view pauses before the game is told; both are skipped before createGameView.
		if (view != null) view.onPause();
		if (listener != null) listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (view != null) view.onResume();
		if (listener != null) listener.resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The game is disposed after the activity's own teardown.
		if (listener != null) listener.dispose();
	}
}
