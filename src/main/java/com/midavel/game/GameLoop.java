/*
 * Drives the game. create wires up input and shows the start screen. render runs once per frame:
 * it ticks the tickables list, clears the buffers, advances either the current screen or a pending
 * transition, and sleeps to cap the frame rate. Screen changes go through one shared
 * ScreenSwitcher, which runs inline or is posted to the render thread. While a transition is set,
 * screens get no updates and no input; when it completes, nextScreen becomes current. Key and
 * touch events reach the current screen, with touches converted to world coordinates.
 */
package com.midavel.game;

import android.view.KeyEvent;

import com.midavel.ag.graphics.GL;
import com.midavel.ag.loader.Loader;
import com.midavel.ag.loader.TempFileCleaner;
import com.midavel.ag.math.Vector3;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class GameLoop implements GameListener, InputListener{

	public float width;
	public float height;
	public Loader loader;
	
	/**
	 * The default cap of 30 frames per second gives a 33 ms frame budget, since 1000/30 truncates
	 * to 33.
	 */
	private int targetFps = 30;
	private long frameDurationMs = 1000/targetFps;
	public final void disableFrameLimit()
	{
		// 1000 divided by this is 0 in integer division, so frameDurationMs becomes 0 and render
		// never sleeps.
		this.targetFps = 100000000; 
		this.frameDurationMs = 1000/targetFps;
	}
	
	private List tickables = new ArrayList(8);
	/**
	 * Shared by every setScreen call; its fields hold the latest requested screen until run
	 * applies it.
	 */
	ScreenSwitcher switcher = new ScreenSwitcher(this);
	private long lastFrameTime = 0;
	long lastFpsTime = System.currentTimeMillis();
	
	Screen currentScreen;
	Screen nextScreen;
	Completable transition;
	private Completable pendingTransition;
	
	Vector3 touchPoint = new Vector3();

	@Override
	public final void create() {
		Engine2.inputLifecycle.setInputListener(this);
		Engine2.inputLifecycle.create();
		// create runs before the first render, while renderThread is still null, so this setScreen
		// applies the start screen inline.
		Screen screen = createStartScreen();
		loader = new Loader(this);
		TempFileCleaner cleaner = new TempFileCleaner();
		cleaner.execute();
		setScreen(screen);
	}

	public abstract Screen createStartScreen();



	public final Screen getCurrentScreen()
	{
		return currentScreen;
	}
	
	public final void setScreen(Screen nextScreen)
	{
		// The transition used is pendingTransition, not an argument of this method.
		Completable transition = pendingTransition;
		switcher.nextScreen = nextScreen;
		switcher.nextTransition = transition;		
		// Off the render thread, the switch is posted through Engine2.app. Before the first
		// render, or on the render thread itself, it runs at once.
		if (this.renderThread != null && this.renderThread != Thread.currentThread()) {
			Engine2.app.postRunnable(switcher);
		} else {
			switcher.run();
		}
	}

	/**
	 * Recorded by the first render call; setScreen compares the calling thread against it.
	 */
	private Thread renderThread;

	/**
	 * Draws the game state
	 */
	@Override
	public final void render() {
		if (renderThread == null) {
			renderThread = Thread.currentThread();
		}
		
		float delta = Engine2.graphics.getDeltaTime();
		
		//////////////////////////////////////////
		// update the tickables
		int len = tickables.size();
		for (int i = 0; i < len; i++)
		{
			((Tickable)tickables.get(i)).tick(delta);
		}
		
		////////////////////////////////////////////
		/// gl drawing canvas		
		GL gl = Engine2.gl;
		// clear color and depth buffers, then 2D textures
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);	
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// While a transition is pending, the current screen is not updated. On the frame it
		// completes, the screens are only swapped, so the new screen's first update comes on the
		// next frame.
		if(transition != null)
		{
			if(transition.isComplete())
			{
				currentScreen.clearTasks();
				transition = null;
				currentScreen = nextScreen;
			}
		}
		else if (currentScreen != null) {			
			currentScreen.update(delta);		
		}
		
		// In debug mode the FPS is logged at most once every 5 seconds.
		if(BaseActivity.debugMode)
		{
			if(System.currentTimeMillis() - lastFpsTime > 5000)
			{
				Engine2.app.log("FPS", "fps: "+Engine2.graphics.getFramesPerSecond());
				lastFpsTime = System.currentTimeMillis();
			}
		}
		
		// Example: with a 33 ms budget and 10 ms since the last frame ended, it sleeps 23 ms. On
		// the first frame lastFrameTime is 0, so waitMs is far below zero and no sleep happens.
		long waitMs = frameDurationMs - (System.currentTimeMillis() - lastFrameTime);
		if (waitMs > 0)
		{
			try{
				// An interrupt just ends the sleep early.
				Thread.sleep(waitMs);
			}catch(InterruptedException e){}
		}
		lastFrameTime = System.currentTimeMillis();
		
	}

	@Override
	public final void pause() {
		// Pausing drops the current screen's pending delayed tasks.
		if (currentScreen != null) {
			currentScreen.clearTasks();
		}
	}

	@Override
	public final void resume() {
		if (currentScreen != null) {
		}
	}

	@Override
	public final void dispose() {
		if (currentScreen != null) {
			currentScreen.hide();
		}
	}

	/**
	 * finish is invoked by reflection on Engine2.app, and only on Android. A failure is logged
	 * with its message and the app keeps running.
	 */
	public final void exit() {
		resume();
		if (Engine2.app.getType() == ApplicationType.Android) {
			try {
				Method m = Engine2.app.getClass().getMethod("finish");
				m.invoke(Engine2.app);
			} catch (Exception e) {
				Engine2.app.log("error", e.getMessage());
			}
		}
	}

	@Override
	public final void hide() {
		if (currentScreen != null) {
		}
	}
	
	private void handleBack() {
		if (currentScreen != null) {
			currentScreen.onBack();
		}
	}

	@Override
	public final boolean onKeyDown(int keycode) {
		// Keys are ignored while a transition runs or no screen is set; returning false lets
		// another processor take them.
		if (transition != null || currentScreen == null) {
			return false;
		}
		
		if (Engine2.app.getType() == ApplicationType.Android) {
			// On Android the back key triggers onBack; on other platforms the DEL key does.
			if (keycode == KeyEvent.KEYCODE_BACK) {
				handleBack();
				return true;
			}
		} else {
			if (keycode == KeyEvent.KEYCODE_DEL) {
				handleBack();
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onTouchDown(int screenX, int screenY, int pointer, int button) {
		if (transition != null || currentScreen == null) {
			return false;
		}
		Screen s = currentScreen;
		// Screen pixels are unprojected through the current screen's camera into the shared
		// touchPoint before dispatch; the drag and up handlers do the same.
		Screen.unprojectScreen(screenX, screenY, s, touchPoint);		
		return s.onTouchDown(touchPoint.x, touchPoint.y, pointer, button);
	}

	@Override
	public final boolean onTouchDragged(int screenX, int screenY, int pointer) {
		if (transition != null || currentScreen == null) {
			return false;
		}
		Screen s = currentScreen;
		Screen.unprojectScreen(screenX, screenY, s, touchPoint);		
		return s.onTouchDragged(touchPoint.x, touchPoint.y, pointer);
	}

	@Override
	public final boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
		if (transition != null || currentScreen == null) {
			return false;
		}
		Screen s = currentScreen;
		Screen.unprojectScreen(screenX, screenY, s, touchPoint);		
		return s.onTouchUp(touchPoint.x, touchPoint.y, pointer, button);
	}

}
