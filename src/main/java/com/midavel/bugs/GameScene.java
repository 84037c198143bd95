/*
 * Runs a level of the game. The player drags a trail, and when the newest trail segment crosses an
 * earlier one the loop is closed into a polygon; enclosed fish of one type merge into a single
 * fish for points. act advances the clock, power-up timers, spawning and the win and time-up
 * checks, while the touch handlers feed addTrailPoint and draw renders the stage, then the trail
 * and a fading fill of the last closed shape. Level, mode and time left are shared through static
 * LevelConfig fields.
 */
package com.midavel.bugs;

import android.content.Context;
import android.content.SharedPreferences;

import com.midavel.game.Engine2;
import com.midavel.ag.graphics.GLCommon;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector3;
import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.OnActionCompleted;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.actions.FadeOut;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.Parallel;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actions.Show;
import com.midavel.ag.scenes.scene2d.ui.Image;
import com.midavel.ag.utils.ObjectPool;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScene extends GameScreen {

	boolean slowMotionActive;
	boolean timeFreezeActive;
	boolean newBestScore;
	boolean lowTimeWarning;
	boolean drawing;
	boolean shapeClosed;

	/**
	 * 2 while a level is played and 3 after it is won or lost; draw, act and addTrailPoint stop
	 * their work at 3.
	 */
	int gameState;
	int pointCount;
	int drawCount;
	int score;
	int bestScore;
	/**
	 * Points earned while the freeze power-up runs, kept apart from score and shown by
	 * scoreDoubleActor, whose displayed value is added doubled when the freeze ends.
	 */
	int freezeScore;

	float slowMotionTimer;
	float freezeTimer;
	float flashAlpha;
	float crossX, crossY;

	Stage uiStage;

	ObjectPool fishPool;
	Group itemGroup;
	Group fishGroup;
	HudOverlay levelLabel;
	GameOverDialog gameOverDialog;
	TimeBonusDialog timeBonusDialog;
	ScoreDialog scoreDialog;
	FeedbackDialog feedbackDialog;
	Actor[] uiElements;
	ScoreLabel scoreLabel;
	TimerDisplay timerLabel;
	ScoreDoubleActor scoreDoubleActor;
	Image freezeText;
	Image freezeBg;
	Image bonusImage;
	GameOverOverlay gameOverOverlay;
	

	FloatingItem currentItem;

	FloatingItem doubleItem;
	FloatingItem slowItem;
	FloatingItem timeItem;
	FloatingItem bombScoreItem;
	FloatingItem bombDeadItem;
	FloatingItem[] itemTypes;

	private static final String[] BEST_SCORE_KEYS = {
			"KEY_BEST_SCORE_ADVT",
			"KEY_BEST_SCORE_ARCADE",
			"KEY_BEST_SCORE_HAPPY"
	};

	/**
	 * Merge points by fish count: 2 fish give 20, 3 give 50, 4 give 70, and 5 or more give 100.
	 */
	private static final int[] SCORE_THRESHOLDS = { 20, 50, 70, 100 };

	Vector3 touchVector = new Vector3();
	
	List enclosedFish;
	Mesh lineMesh;
	/**
	 * Trail points as flat x,y pairs, 300 points at most; fillVertices holds the closed polygon,
	 * and fillIndices holds the identity order 0..299 the mesh draws in.
	 */
	float[] pathPoints;
	float[] fillVertices;
	short[] fillIndices;
	PolygonHitTester fillRenderer;
	SpriteBatch renderer = new SpriteBatch((byte) 0);

	public GameScene(Game game) {
		super(game);
		
		uiStage = new Stage(game.width, game.height);

		setBackground(Assets.game_background);

		fishPool = new FishPool(this, game);
		
		itemGroup = new Group();
		fishGroup = new Group();
		// fishGroup is added before itemGroup so items draw above fish, and the HUD actors are
		// added later still.
		uiStage.addActor(fishGroup);
		uiStage.addActor(itemGroup);

		levelLabel = new HudOverlay(game);
		gameOverDialog = new GameOverDialog(game);
		timeBonusDialog = new TimeBonusDialog(game);
		scoreDialog = new ScoreDialog(game);
		feedbackDialog = new FeedbackDialog(game);
		uiElements = new Actor[] {
				levelLabel, 
				gameOverDialog, 
				timeBonusDialog, 
				scoreDialog,
				feedbackDialog 
		};
		
		timeBonusDialog.originX = 0.5f * timeBonusDialog.width;
		timeBonusDialog.originY = 0.5f * timeBonusDialog.height;
		scoreDialog.originX = 0.5f * scoreDialog.width;
		scoreDialog.originY = 0.5f * scoreDialog.height;

		scoreLabel = new ScoreLabel();
		scoreLabel.x = 10;
		scoreLabel.y = game.height - 30.0F - 10.0F;
		
		timerLabel = new TimerDisplay();
		timerLabel.x = game.width - 115.0F;
		timerLabel.y = scoreLabel.y;
		
		scoreDoubleActor = new ScoreDoubleActor(game);
		
		freezeText = new Image(null, Assets.time_freeze);
		freezeText.y = game.height - freezeText.height;
		freezeBg = new Image(null, Assets.freeze_bg);
		bonusImage = new Image(null, Assets.time_bonus);
		bonusImage.x = game.width - bonusImage.width - 50;
		freezeBg.width = game.width;
		freezeBg.height = game.height;
		
		gameOverOverlay = new GameOverOverlay(game);
		
		doubleItem = new DoubleItem(game);
		slowItem = new SlowItem(game);
		timeItem = new TimeItem(game);
		
		bombScoreItem = new BombScoreItem(game);
		bombDeadItem = new BombDeadItem(game);
		
		itemTypes = new FloatingItem[] {doubleItem, slowItem, timeItem, bombScoreItem, bombDeadItem };

		enclosedFish = new ArrayList(32);

		lineMesh = new Mesh(900, 2700,
				new VertexAttribute[] { new VertexAttribute(0, 2, "a_position") });

		pathPoints = new float[600];
		fillVertices = new float[600];
		fillIndices = new short[300];

		for (short i = 0; i < fillIndices.length; ++i) {
			fillIndices[i] = i;
		}

		fillRenderer = new PolygonHitTester(lineMesh);
		
		uiStage.addActor(scoreLabel);
		uiStage.addActor(timerLabel);
		uiStage.addActor(levelLabel);
		uiStage.addActor(timeBonusDialog);
		uiStage.addActor(scoreDialog);
		uiStage.addActor(gameOverDialog);
		uiStage.addActor(feedbackDialog);
	}

	/**
	 * Showing resets scale and actions on every dialog so the next session does not start
	 * mid-animation.
	 */
	@Override
	public final void show() {
		super.show();

		activity.hideAd();

		for(Actor element : uiElements) {
			element.clearActions();
			element.scaleX = 1;
			element.scaleY = 1;
			element.remove();
		}

		resetGame();
	}

	@Override
	public final void clearTasks() {
		super.clearTasks();
		activity.showAd();
	}

	private void addScore(int pointsAdded) {
		// During a freeze only gains are diverted to freezeScore; penalties still lower the main
		// score, which is clamped at zero.
		if (timeFreezeActive && pointsAdded > 0) {
			freezeScore += pointsAdded;
			scoreDoubleActor.setScore(freezeScore);
		} else {
			score += pointsAdded;
			if (score < 0) {
				score = 0;
			}
			scoreLabel.setValue(score);
			if (bestScore < score) {
				bestScore = score;
				// The best score is saved at once under the key for the current mode; for example,
				// mode 1 uses "KEY_BEST_SCORE_ARCADE".
				game.settings.putInt(BEST_SCORE_KEYS[LevelConfig.mode], bestScore);
				newBestScore = true;
			}
		}
	}
	
	private void startLevel() {
		gameState = 2;

		levelLabel.centerTexture = Assets.level;
		levelLabel.sideTexture = (TextureRegion) Assets.num.get(LevelConfig.level);
		levelLabel.color.a = 1;
		
		if(LevelConfig.isClassicMode()) {
			uiStage.addActor(levelLabel);
			Action action = FadeOut.create(2);
			action.setCompletionListener(pauseListener);
			levelLabel.action(action);
		}

		LevelConfig.setupLevel();

		scoreLabel.setValue(score);
		newBestScore = false;
		lowTimeWarning = false;

		fishGroup.clear();

		if (currentItem != null) {
			clearCurrentItem();
		}

		int count = LevelConfig.getFishCount();
		for(int id = 0; id < count; ++id) {
			// Fish alternate types 1 and 2 by index, so a count of 5 yields 1, 2, 1, 2, 1.
			int type = id % 2 == 0 ? 1 : 2;

			Fish fish = (Fish) fishPool.obtain();
			fish.respawn();
			fish.setType(type);
			fishGroup.addActor(fish);
		}
	}

	private void clearCurrentItem() {
		currentItem.onHide();
		currentItem.remove();
		currentItem = null;
	}
	
	@Override
	public final void onBack() {
		// Leaving the screen ends running power-ups before dropping the item, so the freeze score
		// is added and fish speed is restored.
		if (currentItem != null) {
			finishTimers();
			clearCurrentItem();
		}

		stopWarningSound();
		super.onBack();
	}

	private void stopWarningSound() {
		if (lowTimeWarning) {
			Sounds.stopMusic(Sounds.lastTime);
		}
	}

	public final void resetGame() {
		LevelConfig.level = 1;
		score = 0;
		bestScore = game.settings.getInt(BEST_SCORE_KEYS[LevelConfig.mode]);
		startLevel();
	}

	public final void nextLevel() {
		LevelConfig.level++;
		startLevel();
	}

	public final void showRestartPanel() {
		uiStage.addActor(feedbackDialog);
	}

	@Override
	public final void draw() {
		uiStage.draw();

		// After the level ends only the stage is drawn; the trail and the fill are skipped.
		if(gameState == 3) {
			return;
		}

		renderer.begin();

		GLCommon gl = Engine2.gl10;
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		if (drawing) {
			gl.disableTextures();

			gl.glColor4f(0, 0, 0, 1);

			// pointCount counts floats, so the strip has pointCount / 2 vertices.
			lineMesh.setVertices(pathPoints, pointCount);

			lineMesh.setIndices(fillIndices, pointCount / 2);

			lineMesh.render(GL10.GL_LINE_STRIP, pointCount / 2);
		}

		// The fill flashes after a shape closes: alpha starts at 1 and drops by each frame's
		// delta, so it fades in about a second.
		if(shapeClosed && isAbove(flashAlpha, 0)) {
			gl.glColor4f(0.8f, 0.4f, 0, 0.7f * flashAlpha);
			fillRenderer.draw();
			flashAlpha -= Engine2.graphics.getDeltaTime();
		}

		gl.glColor4f(1, 1, 1,  1);

		renderer.end();
	}

	@Override
	public final void act(float delta) {
		// An activated item is removed from the stage once and moved to state 3 so this runs once;
		// an expired one is dropped entirely.
		if (currentItem != null && currentItem.state == FloatingItem.STATE_ACTIVATED) {
			currentItem.remove();
			currentItem.state = 3;
		} else if(currentItem != null && currentItem.state == FloatingItem.STATE_EXPIRED) {
			clearCurrentItem();
		}

		// When LevelConfig allows it for the current fish count, a pair of types 1 and 2 enters
		// from random off-screen corners.
		if (LevelConfig.canSpawnAt(fishGroup.getActors().size())) {
			for(int i = 0; i < 2; ++i) {
				int type = i % 2 == 0 ? 1 : 2;

				Fish fish = (Fish) fishPool.obtain();
				fish.respawn();
				fish.x = MathUtils.randomBoolean() ? -70 : game.width + 70;
				fish.y = MathUtils.randomBoolean() ? -70 : game.height + 70;
				fish.setType(type);
				fishGroup.addActor(fish);
			}
		}

		if(currentItem == null) {
			// A non-negative index picks the item: 0 doubleItem, 1 slowItem, 2 timeItem, 3
			// bombScoreItem, 4 bombDeadItem.
			int index = LevelConfig.nextSpawn();
			if(index >= 0) {
				FloatingItem item = itemTypes[index];
				item.spawn();
				itemGroup.addActor(item);
				currentItem = item;
				currentItem.onShow();
			}
		}

		uiStage.act(delta);
		
		if (gameState == 3) {
			return;
		}

		LevelConfig.addElapsed(delta);

		// The warning sound starts when less than 10 seconds are left and stops once a bonus lifts
		// the time above 10.
		if(!lowTimeWarning && LevelConfig.timeLeft < 10) {
			lowTimeWarning = true;
			Sounds.playMusic(Sounds.lastTime);
		}

		if(lowTimeWarning && LevelConfig.timeLeft > 10) {
			lowTimeWarning = false;
			Sounds.stopMusic(Sounds.lastTime);
		}

		// Slow motion stops the level clock entirely rather than slowing it, while its own timer
		// still counts down.
		if(!slowMotionActive) {
			LevelConfig.timeLeft = LevelConfig.timeLeft - delta;
			timerLabel.updateTime(LevelConfig.timeLeft);
		}

		if (timeFreezeActive) {
			freezeTimer -= delta;

			if (freezeTimer < 0) {
				endTimeFreeze();
			}
		}

		if(slowMotionActive) {
			slowMotionTimer -= delta;
			if(slowMotionTimer < 0) {
				endSlowMotion();
			}
		}

		// Only the bomb items fire when the trail tip enters their half-size frame box.
		if(drawing && pointCount > 1 && (currentItem == bombDeadItem || currentItem == bombScoreItem)) {
			// The tip is the last stored pair, and the box ignores the item's scale.
			float x = pathPoints[pointCount - 2];
			float y = pathPoints[pointCount - 1];

			FloatingItem item = currentItem;
			float boundW = item.currentFrame.regionWidth * 0.5f;
			float boundH = item.currentFrame.regionHeight * 0.5f;

			boolean collision =
					(item.x - boundW) < x && x < (item.x + boundW) &&
							(item.y - boundH)< y && y < (item.y + boundH);
			 
			if(collision) {
				currentItem.onFinish();
			}
		}

		// Time-up is checked first, so it wins over a cleared level on the same frame; a level
		// counts as cleared when exactly two fish remain.
		if(LevelConfig.isTimeUp()) {
			endGame();
		} else if (fishGroup.getActors().size() == 2) {
			gameState = 3;

			AchievementUnlocker.unlockLevelAchievements(score);

			finishTimers();
			stopWarningSound();

			Sounds.playSound(Sounds.win);

			// The remaining-time bonus is added before the dialog shows the totals.
			int bonus = LevelConfig.getTimeLeftTenths();
			addScore(bonus);

			Actor dialog;
			if(LevelConfig.isLastLevel()) {
				scoreDialog.showScore(score, bestScore, newBestScore);
				dialog = scoreDialog;
			} else {
				timeBonusDialog.showResults(bonus, score);
				dialog = timeBonusDialog;
			}

			// The dialog pops from 10% to 130% size in 0.35 s, then settles at 100% in 0.15 s.
			dialog.scaleX = 0.1F;
			dialog.scaleY = 0.1F;
			dialog.action(
					Sequence.create(
							ScaleTo.create(1.3f, 1.3f, 0.35f),
							ScaleTo.create(1.0f, 1.0f, 0.15f)
							)
					);

			uiStage.addActor(dialog);

			// A score over 100 adds one to the play count stored in the "apprater" preferences
			// unless its never-show flag is set; refreshUi is called either way.
			if(score > 100) {
				SharedPreferences settings = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
				if(!settings.getBoolean("key_neverShow", false)) {
					SharedPreferences.Editor editor = settings.edit();
					long playCount = settings.getLong("key_playCount", 0);
					editor.putLong("key_playCount", playCount + 1);
					editor.commit();
				}
				activity.refreshUi();
			}
		}
	}

	/**
	 * Jitters the camera by up to 10 units from center each call; finishBlast puts it back.
	 */
	public final void shakeCamera() {
		Vector3 position = uiStage.getCamera().position;
		int offsetX = MathUtils.random(-10, 10);
		int offsetY = MathUtils.random(-10, 10);
		position.x = 0.5f * game.width + offsetX;
		position.y = 0.5f * game.height + offsetY;
	}

	public final void finishBlast() {
		Vector3 position = uiStage.getCamera().position;
		position.x = 0.5f * game.width;
		position.y = 0.5f * game.height;

		// In mode 0 a blast ends the game; other modes lose 50 points, with the score clamped at
		// zero.
		if(LevelConfig.mode == 0) {
			endGame();
		} else {
			addScore(-50);
		}

		gameOverOverlay.color.a = 1;
		gameOverOverlay.elapsed = 0;
		uiStage.addActor(gameOverOverlay);
	}

	private boolean isAbove(float y, float y2) {
		return y > y2;
	}

	private void endGame() {
		gameState = 3;

		AchievementUnlocker.unlockLevelAchievements(score);

		finishTimers();
		stopWarningSound();

		Sounds.playSound(Sounds.end);

		gameOverDialog.showResult(score, bestScore, newBestScore);
		gameOverDialog.x = game.width;
		float x1 = game.width * 0.5f - gameOverDialog.width * 0.5f;
		float y = gameOverDialog.y;

		// The dialog jumps to the right edge, slides to x = 0 in 0.15 s, then moves to the
		// centered x in 0.02 s.
		gameOverDialog.action(Sequence.create(MoveTo.create(0, y, 0.15f), MoveTo.create(x1, y, 0.02F)));

		uiStage.addActor(gameOverDialog);
	}

	private void addTrailPoint(float x, float y) {
		// No point is added after a loop closes, until the next touch down clears shapeClosed, nor
		// after the level ends.
		if (shapeClosed) {
			return;
		}

		if(gameState == 3) {
			return;
		}

		// A point is dropped if both axes moved less than 1 unit, which keeps near-duplicate
		// points out of the trail.
		if (pointCount > 1
				&& (Math.abs(pathPoints[pointCount - 2] - x) < 1.0F && Math
						.abs(pathPoints[pointCount - 1] - y) < 1.0F)) {
			return;
		}

		pathPoints[pointCount++] = x;
		pathPoints[pointCount++] = y;

		// look for an earlier segment crossed by the newest one
		int crossIndex = -1;

		// Eight floats means four points, so at least one earlier segment that shares no point
		// with the newest one exists. The loop stops before pointCount - 6, which leaves out the
		// segment touching the newest one; with 8 floats only segment P0-P1 is tested.
		if (pointCount >= 8) {
			float lastX, lastY, previousX, previousY;

			for (int i = 0; i < pointCount - 6; i += 2) {
				lastX = pathPoints[pointCount - 2];
				lastY = pathPoints[pointCount - 1];
				previousX = pathPoints[pointCount - 4];
				previousY = pathPoints[pointCount - 3];
				// These four checks reject segments whose bounding boxes do not overlap the newest
				// segment's box before the exact test.
				float boundX = Math.max(lastX, previousX);
				float cross1 = Math.min(pathPoints[i], pathPoints[i + 2]);
				if (boundX < cross1) {
					continue;
				}
				boundX = Math.min(lastX, previousX);
				cross1 = Math.max(pathPoints[i], pathPoints[i + 2]);
				if (boundX > cross1) {
					continue;
				}
				boundX = Math.max(lastY, previousY);
				cross1 = Math.min(pathPoints[i + 1], pathPoints[i + 3]);
				if (boundX < cross1) {
					continue;
				}
				boundX = Math.min(lastY, previousY);
				cross1 = Math.max(pathPoints[i + 1], pathPoints[i + 3]);
				if (boundX > cross1) {
					continue;
				}
				float denominator = (pathPoints[i + 3] - pathPoints[i + 1])
						* (previousX - lastX) - (pathPoints[i + 2] - pathPoints[i])
						* (previousY - lastY);
				// A zero denominator means the segments are parallel, and it stops the search for
				// this point.
				if (denominator == 0.0F) {
					break;
				}
				// cross1 is the position along the newest segment from the last point toward the
				// previous one, and cross2 is the position along the earlier segment. Both must
				// lie in 0..1 for the segments to meet, and the crossing point is taken from
				// cross1. The earliest crossed segment wins.
				cross1 = ((pathPoints[i + 2] - pathPoints[i]) * (lastY - pathPoints[i + 1]) - (pathPoints[i + 3] - pathPoints[i + 1])
						* (lastX - pathPoints[i])) / denominator;
				if (0.0F <= cross1 && cross1 <= 1.0F) {
					float cross2 = ((lastY - pathPoints[i + 1]) * (previousX - lastX) - (lastX - pathPoints[i])
							* (previousY - lastY)) / denominator;
					if (0.0F <= cross2 && cross2 <= 1.0F) {
						crossX = lastX + (previousX - lastX) * cross1;
						crossY = lastY + (previousY - lastY) * cross1;
						crossIndex = i;
						break;
					}
				}

			}

		}

		if (crossIndex >= 0) {
			drawing = false;
			shapeClosed = true;
			flashAlpha = 1.0f;

			// The polygon runs from the crossing, through the points after the crossed segment's
			// start up to but not including the newest point, and back to the crossing. For
			// example, with points P0..P5 and segment P1-P2 crossed, it is C, P2, P3, P4, C;
			// drawCount reaches 10 and 8 is passed on, leaving out the closing pair. It fits in
			// 600 floats because at most 298 trail points are copied.
			fillVertices[drawCount++] = crossX;
			fillVertices[drawCount++] = crossY;

			for (int i = crossIndex + 2; i < pointCount - 2; i += 2) {
				fillVertices[drawCount++] = pathPoints[i];
				fillVertices[drawCount++] = pathPoints[i + 1];
			}

			fillVertices[drawCount++] = crossX;
			fillVertices[drawCount++] = crossY;
			
			fillRenderer.setPolygon(fillVertices, drawCount - 2);

			enclosedFish.clear();

			List fishes = fishGroup.getActors();
			int size = fishes.size();
			int groupType = -1;
			// Enclosed fish are scanned from the end of the group; a second type inside the loop
			// clears the list, so a mixed loop merges nothing.
			for(int i = size - 1; i >= 0; --i) {
				Fish fish = (Fish) fishes.get(i);
				if(fillRenderer.containsPoint(fish.x, fish.y)) {
					if(enclosedFish.size()!= 0 && groupType != (fish.type)) {
						enclosedFish.clear();
						break;
					} else {
						groupType = fish.type;
						enclosedFish.add(fish);
					}
				}
			}

			size = enclosedFish.size();
			if(size > 1) {
				// The sound index is capped at the last grow sound; 2 fish use index 0.
				int soundIdx = Math.min(Sounds.growSounds.length - 1, size - 2);

				Sounds.playSound(Sounds.growSounds[soundIdx]);

				int amount = enclosedFish.size();

				// The first collected fish absorbs the rest: each other fish swims to it and adds
				// its scale above 0.45 to the absorber's target. For example, absorbing two fish
				// of scale 0.6 grows a 0.5 fish to 0.8.
				Fish absorber = (Fish) enclosedFish.get(0);
				float radiusSum = 0;
				for (int i = 0; i < amount; ++i) {
					Fish current = (Fish) enclosedFish.get(i);

					if(i == 0) {
						continue;
					}

					radiusSum += (current.scaleX - 0.45f);
					current.swimTo(absorber.x, absorber.y);
				}

				absorber.growTo(absorber.scaleX + radiusSum);

				// The index is clamped at 3, so 7 fish score 100, the same as 5.
				int index = Math.min(size, 5) - 2;
				int gainedScore = SCORE_THRESHOLDS[index];
				absorber.showScore(index);

				addScore(gainedScore);
				game.setMergeOnce();

				AchievementUnlocker.unlockMergeAchievements(size);
			}

			// An item inside the loop is started unless it is already activated.
			if (currentItem != null &&
					currentItem.state != FloatingItem.STATE_ACTIVATED &&
					fillRenderer.containsPoint(currentItem.x, currentItem.y)) {
				currentItem.onStart();
			}
		}

		// When the buffer fills, writing restarts at index 0 and overwrites the oldest points.
		if(pointCount == pathPoints.length) {
			pointCount = 0;
		}
	}
	
	/**
	 * Ends whichever power-ups are running; ending each one also restores its visuals, and ending
	 * the freeze adds the doubled points.
	 */
	private void finishTimers() {
		if (timeFreezeActive) {
			endTimeFreeze();
		}

		if (slowMotionActive) {
			endSlowMotion();
		}
	}

	public final void startTimeFreeze() {
		timeFreezeActive = true;
		freezeScore = 0;
		scoreDoubleActor.restart();
		freezeTimer = 10.0F;
		uiStage.addActor(scoreDoubleActor);
	}

	private void endTimeFreeze() {
		timeFreezeActive = false;

		// The doubled value comes from the on-screen counter that setScore fed from freezeScore.
		// Marking doubleItem expired lets act detach it if it is the current item.
		addScore(scoreDoubleActor.scorePanel.digits.getValue() * 2);
		scoreDoubleActor.slideOut();
		doubleItem.state = FloatingItem.STATE_EXPIRED;
	}

	public final void startSlowMotion() {
		slowMotionActive = true;
		// The 10-second timer runs on real frame time, while fish speed drops to 30% through the
		// shared Fish.speedScale.
		slowMotionTimer = 10;

		freezeText.x = game.width - freezeText.width;
		
		freezeBg.color.a = 1;

		Fish.speedScale = 0.3f;
		
		// The overlays go right after scoreLabel and timerLabel in the root's actor order, which
		// sets their draw order.
		uiStage.getRoot().addActorAfter(scoreLabel, freezeBg);
		uiStage.getRoot().addActorAfter(timerLabel, freezeText);
	}

	private void endSlowMotion() {
		slowMotionActive = false;

		Fish.speedScale = 1;

		freezeBg.action(
				FadeOut.create(0.5F)
		);

		Action action = MoveTo.create(game.width, freezeText.y, 0.5f);
		action.setCompletionListener(resetListener);
		freezeText.action(action);
	}

	public final void addTimeBonus() {
		// Adds 10 seconds, which can lift the time above 10 and stop the warning sound on the next
		// act.
		LevelConfig.timeLeft += 10;
		timerLabel.updateTime(LevelConfig.timeLeft);

		uiStage.addActor(bonusImage);
		bonusImage.color.a = 1;
		bonusImage.y = game.height - bonusImage.height;
		bonusImage.scaleX = 1;
		bonusImage.scaleY = 1;
		
		// Over 1.5 s the bonus image fades while growing to twice its size; clearListener runs
		// when the parallel action completes.
		Action action = Parallel.create(Show.create(), FadeOut.create(1.5F), ScaleTo.create(2.0F, 2.0F, 1.5f));
		action.setCompletionListener(clearListener);
		bonusImage.action(action);
	}

	public final void expireCurrentItem() {
		// Outside classic mode this does nothing.
		if(LevelConfig.isClassicMode() && currentItem != null) {
			currentItem.state = FloatingItem.STATE_EXPIRED;
		}
	}
	
	@Override
	public final boolean onTouchDown(float x, float y, int pointer, int button) {
		// Each touch down starts a fresh trail and polygon; the trail keeps the raw coordinates,
		// while the stage gets the projected ones.
		drawing = true;
		shapeClosed = false;
		pointCount = 0;
		drawCount = 0;

		addTrailPoint(x, y);

		projectToScreen(x, y, this, touchVector);

		return uiStage.touchDown((int) touchVector.x, (int) touchVector.y, pointer, button);
	}

	@Override
	public final boolean onTouchDragged(float x, float y, int pointer) {
		addTrailPoint(x, y);
		return super.onTouchDragged(x, y, pointer);
	}

	@Override
	public final boolean onTouchUp(float x, float y, int pointer, int button) {
		// shapeClosed is left set so the fill can finish fading.
		drawing = false;

		projectToScreen(x, y, this, touchVector);
		return uiStage.touchUp((int) touchVector.x, (int) touchVector.y, pointer, button);
	}

	private native boolean compute(float x, float y);
	
	/** Action listeners **/
	OnActionCompleted pauseListener = new PauseListener(this);
	OnActionCompleted resetListener = new ResetListener(this);
	OnActionCompleted clearListener = new ClearListener(this);

}
