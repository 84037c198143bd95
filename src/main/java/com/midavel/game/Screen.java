/*
 * Base for a game screen with its own orthographic camera and sprite batch. GameLoop calls update
 * once per frame. update ticks the updatables, runs delayed tasks whose time has run out, calls
 * act, updates the camera, draws any background, and then calls draw with the batch already begun.
 * Static helpers convert between screen pixels and world coordinates through a screen's camera.
 */
package com.midavel.game;

import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.OrthographicCamera;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.Vector3;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {

	private List updatables = new ArrayList(8);
	private List delayedTasks = new ArrayList(8);
	protected SpriteBatch batch = new SpriteBatch((byte) 0);
	protected Camera camera;
	public GoogleAnalyticsTracker tracker;

	public GameLoop loop;
	/**
	 * Static and reset by each new Screen. The constructor casts Engine2.app, so that must be a
	 * BaseActivity.
	 */
	public static BaseActivity app;
	private Screen(GameLoop loop)
	{
		// Centres the camera on the loop size: with width 800 and height 480 it sits at (400, 240)
		// and shows world 0..800 by 0..480.
		camera = new OrthographicCamera(loop.width, loop.height);
		camera.position.set(loop.width/2, loop.height/2, 0);
		app = (BaseActivity)Engine2.app;
		this.loop = loop;
		tracker = app.tracker;
	}

	public Screen(GameLoop loop, byte marker)
	{
		this(loop);
	}

	private TextureRegion background;
	public final void setBackground(TextureRegion background){
		this.background = background;
	}

	public void show() {
	}

	public void hide() {
	}

	public abstract void onBack();

	public void clearTasks()
	{
		delayedTasks.clear();
	}

	public final void update(float delta)
	{
		int len = updatables.size();
		for (int i = 0; i < len; i++)
		{
			((Tickable)updatables.get(i)).tick(delta);
		}

		// The index advances only when a task is kept, because remove shifts the next task into
		// slot i. Each task runs before it is removed.
		int i = 0;
		while (i < delayedTasks.size())
		{
			DelayedTask task = (DelayedTask)delayedTasks.get(i);
			task.tick(delta);
			if (task.getRemaining() <= 0)
			{
				task.run();
				delayedTasks.remove(i);
			}
			else
			{
				i++;
			}
		}
		act(delta);
		camera.update();

		// The batch is left open across draw, so subclasses draw inside begin and end.
		if(batch != null)
		{
			batch.setProjectionMatrix(camera.combined);
			if(background != null){
				// The background is drawn opaque and fills the viewport around the camera
				// position; blending is turned back on afterwards.
				batch.disableBlending();
				batch.begin();
				float w = camera.viewportWidth;
				float h = camera.viewportHeight;
				batch.draw(background, camera.position.x - w*0.5f, camera.position.y - h*0.5f, w, h);
				batch.end();
			}
			batch.enableBlending();
			batch.begin();
		}

		draw();

		if(batch != null)
		{
			batch.end();
		}

	}

	public static void unprojectScreen(int x, int y, Screen screen, Vector3 vector3){
		vector3.set(x, y, 0);
		screen.camera.unproject(vector3);
	}

	public static void projectToScreen(float x, float y, Screen screen, Vector3 vector3){
		vector3.set(x, y, 0);
		Camera cam = screen.camera;
	        float viewportWidth = Engine2.graphics.getWidth();
	        float viewportHeight = Engine2.graphics.getHeight();
	        float viewportX = 0.0f;
	        float viewportY = 0.0f;
	        vector3.project(cam.combined);
	        // Maps x and y from the range -1..1 to pixels: on a 480-wide screen, x 0 becomes 240.
	        // z maps to 0..1.
	        vector3.x = (vector3.x + 1.0f) * viewportWidth / 2.0f + viewportX;
	        vector3.y = (vector3.y + 1.0f) * viewportHeight / 2.0f + viewportY;
	        vector3.z = (vector3.z + 1.0f) / 2.0f;
	        // Flips y so that 0 is the top edge, as in touch coordinates: y 1 becomes the full
	        // height, then 0.
	        vector3.y = Engine2.graphics.getHeight() - vector3.y;
		
	}

	public boolean onTouchDragged(float x, float y, int pointer) {
		return false;
	}

	public boolean onTouchDown(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean onTouchUp(float x, float y, int pointer, int button) {
		return false;
	}

	public abstract void act(float delta);

	public abstract void draw();

}
