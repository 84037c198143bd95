/*
 * A power-up actor that enters from a random off-screen corner, wanders with a randomly changing
 * heading and speed, rebounds from the screen edges and fades out after ten seconds. The owning
 * scene reads its state field: onFinish sets it to activated, and once the fade completes the
 * expire listener sets it to expired. Moving it with moveTo also ends in onFinish. Its animation
 * must be assigned before act runs, and act must run before draw, because draw uses the frame that
 * act picks.
 */
package com.midavel.bugs;

import com.midavel.game.Engine2;
import com.midavel.ag.graphics.g2d.Animation;
import com.midavel.ag.graphics.g2d.ParticleEffect;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.OnActionCompleted;
import com.midavel.ag.scenes.scene2d.actions.FadeOut;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;

public class FloatingItem extends Actor {
	/**
	 * State codes the scene compares against; the scene also writes 3 to mark an activated item it
	 * has already removed.
	 */
	static final int STATE_BEGIN = 1;
	static final int STATE_ACTIVATED = 2;
	static final int STATE_FADING = 4;
	static final int STATE_EXPIRED = 5;
	
	public FloatingItem(Game game) {
		super(null);
		this.game = game;

		hintEffect = new ParticleEffect();
		hintEffect.load(Engine2.files.getFileHandle("data/item"));
		hintEffect.loadImages(Shared.atlas);
	}
	
	public void spawn() {
		hintVisible = true;
		
		color.a = 1;
		// The item starts 70 units past an edge; the first act clamps it back inside the screen
		// bounds.
		x = (MathUtils.randomBoolean() ? -70 : game.width + 70);
		y = (MathUtils.randomBoolean() ? -70 : game.height + 70);
		rotation = MathUtils.random(0, 360);
		scaleX = 1;
		
		state = STATE_BEGIN;
		elapsedTime = 0;
		
		clearActions();
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		
		elapsedTime += delta;

		if(state == STATE_FADING || state == STATE_EXPIRED) {
			return;
		}

		// Once fading starts, the early return above skips every later frame, so this fade action
		// is queued only once and the item stops moving.
		if(elapsedTime > 10.0F) {
			state = STATE_FADING;

			Action action = FadeOut.create(0.7f);
			action.setCompletionListener(expireListener);
			action(action);
		}

		if(moveTimer > 0) {
			moveTimer = moveTimer - delta;

			rotation = rotation + turnRate * delta;
			// The degree rotation is converted to radians to step along the current heading.
			x = (x + moveSpeed * delta * MathUtils.cos(rotation * 0.017453292F));
			y = (y + moveSpeed * delta * MathUtils.sin(rotation * 0.017453292F));
		} else {
			// A new leg starts when the timer runs out: it lasts 0 to 4 whole seconds, turns at
			// -35 to 35 degrees per second and uses a speed in the level's range. A zero-length
			// leg rerolls on the next frame.
			moveTimer = MathUtils.random(0, 4);
			turnRate = MathUtils.random(0, 70) - 35;
			moveSpeed = MathUtils.random(LevelConfig.getMinSpeed(), LevelConfig.getMaxSpeed());
		}

		currentFrame = animation.getKeyFrame(elapsedTime);
		float boundW = currentFrame.regionWidth * scaleX * 0.5f;
		float boundH = currentFrame.regionHeight * scaleX * 0.5f;

		// Bounds use half the scaled frame. A crossing pushes the item 5 units inside and turns it
		// back toward the screen; for example, a left-edge hit picks a heading between -20 and 20
		// degrees, which points right.
		if( x - boundW < 0) {
			x = boundW + 5.0f;
			rotation = MathUtils.random(-20.0F, 20.0F);
		} else if(x + boundW > game.width ) {
			x = game.width -boundW - 5.0f;
			rotation = MathUtils.random(160.0F, 200.0F);
		}

		if( y - boundH < 0) {
			y = boundH + 5.0f;
			rotation = MathUtils.random(70.0F, 110.0F);
		} else if( y + boundH > game.height ) {
			y = game.height -boundH - 5.0f;
			rotation = MathUtils.random(250.0F, 290.0F);
		}

	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		float originX = 0.5f * currentFrame.regionWidth;
		float originY = 0.5f * currentFrame.regionHeight;
		batch.draw(
				currentFrame,
				x - originX,
				y - originY,
				originX,
				originY,
				currentFrame.regionWidth,
				currentFrame.regionHeight,
				scaleX,
				scaleX,
				rotation);

		// The hint particle effect is drawn centered on the item and advanced by the frame's
		// delta.
		if(hintVisible) {
			hintEffect.setPosition(x, y);
			hintEffect.draw(batch, Engine2.graphics.getDeltaTime());
		}
	}

	ParticleEffect hintEffect;
	Animation animation;
	TextureRegion currentFrame;

	private OnActionCompleted dropListener = new ItemFlyListener(this);
	
	private OnActionCompleted expireListener = new ItemExpireListener(this);
	
	Game game;

	int state;
	float moveTimer;
	float turnRate;
	float moveSpeed;
	float elapsedTime;
	boolean hintVisible;

	public void onShow() {}
	public void onHide() {}


	public void onStart() {}
	public void onFinish() {
		this.state = STATE_ACTIVATED;
	}
	
	/**
	 * Each touch handler returns false, so the item never claims a touch.
	 */
	@Override
	protected final boolean touchDown(final float x, final float y, final int pointId) { return false; }
	@Override
	protected final boolean touchUp(final float x, final float y, final int pointId) { return false; }
	@Override
	protected final boolean touchDragged(final float x, final float y, final int pointId) { return false; }

	public final void moveTo(float x, float y) {
		Action action = MoveTo.create(x, y, 0.7F);
		action.setCompletionListener(dropListener);
		action(action);
	}

	int hitCount;
}
