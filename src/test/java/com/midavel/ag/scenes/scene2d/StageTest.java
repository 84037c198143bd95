/*
 * Drives a 480 by 800 stage with touches given in screen pixels, and checks which actor receives
 * each touch and where it lands in that actor's own coordinates. The stubbed screen has the
 * stage's size, so one pixel maps to one stage unit with y flipped: stage y is 800 minus pixel y.
 */
package com.midavel.ag.scenes.scene2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.game.Engine2;
import com.midavel.game.Graphics;

import org.junit.Before;
import org.junit.Test;

public class StageTest {
	private final Stage stage = new Stage(480, 800);
	private int clicks;

	/** Takes every touch on it and keeps where, in its own coordinates, the last ones landed. */
	static final class Probe extends Actor {
		/**
		 * Null until a touch arrives, then the local x and y of the latest one.
		 */
		float[] down, up;

		Probe(float x, float y, float width, float height) {
			super(null);
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		@Override
		protected void draw(SpriteBatch batch, float parentAlpha) {
		}

		@Override
		protected boolean touchDown(float x, float y, int pointer) {
			down = new float[] { x, y };
			return true;
		}

		@Override
		protected boolean touchUp(float x, float y, int pointer) {
			up = new float[] { x, y };
			return true;
		}
	}

	@Before
	public void screen() {
		// A screen the same size as the stage, so unprojecting only flips y.
		Engine2.graphics = new Graphics() {
			public float getDeltaTime() {
				return 0;
			}

			public int getFramesPerSecond() {
				return 0;
			}

			public int getWidth() {
				return 480;
			}

			public int getHeight() {
				return 800;
			}
		};
	}

	@Test
	public void touchReachesTopmostActorInItsOwnCoordinatesAndItKeepsThePointer() {
		// Covers the whole stage, so it lies under every touch.
		Probe below = new Probe(0, 0, 480, 800);
		Group group = new Group();
		group.x = 100;
		group.y = 200;
		group.width = group.height = 200;
		Probe top = new Probe(50, 50, 40, 40);
		group.addActor(top);
		stage.addActor(below);
		// Added after the probe below, so the group and its child are on top.
		stage.addActor(group);

		// Stage (165, 270) is pixel (165, 530), y down.
		assertTrue(stage.touchDown(165, 530, 0, 0));
		// 165 - 100 - 50 = 15 and 270 - 200 - 50 = 20: the group's and then the child's positions
		// are subtracted in turn.
		assertEquals(15, top.down[0], 0.001f);
		assertEquals(20, top.down[1], 0.001f);
		// The topmost actor took the touch, so the one beneath never sees it.
		assertNull(below.down);

		// Released far away, over the actor below: the release still goes to the one pressed.
		assertTrue(stage.touchUp(10, 10, 0, 0));
		// Pixel (10, 10) is stage (10, 790), less the child's stage position (150, 250).
		assertEquals(10 - 150, top.up[0], 0.001f);
		assertEquals(790 - 250, top.up[1], 0.001f);
		assertNull(below.up);
	}

	@Test
	public void buttonClicksOnlyOnReleaseInside() {
		TextureRegion region = new TextureRegion();
		region.regionWidth = 100;
		region.regionHeight = 50;
		Button button = new Button("button", region);
		button.clickListener = () -> clicks++;
		stage.addActor(button);

		// Pixel (10, 790) is stage (10, 10), inside the 100 by 50 button at the origin.
		stage.touchDown(10, 790, 0, 0);
		assertTrue(button.pressed);
		// Stage (90, 40) is still inside, so the release clicks.
		stage.touchUp(90, 760, 0, 0);
		assertEquals(1, clicks);

		stage.touchDown(10, 790, 0, 0);
		// Stage (300, 400) is outside, so there is no click, yet the button is released.
		stage.touchUp(300, 400, 0, 0);
		assertEquals(1, clicks);
		assertFalse(button.pressed);
	}

	@Test
	public void movedCameraShiftsWhereAPixelLands() {
		Probe probe = new Probe(0, 0, 480, 800);
		stage.addActor(probe);
		// With the camera centred, pixel (100, 300) is stage (100, 500).
		stage.touchDown(100, 300, 0, 0);
		assertEquals(100, probe.down[0], 0.001f);
		assertEquals(500, probe.down[1], 0.001f);

		Camera camera = stage.getCamera();
		// Moving the camera 10 units right makes the same pixel land 10 units further right.
		camera.position.x += 10;
		camera.update();
		stage.touchDown(100, 300, 0, 0);
		assertEquals(110, probe.down[0], 0.001f);
		assertEquals(500, probe.down[1], 0.001f);
	}
}
