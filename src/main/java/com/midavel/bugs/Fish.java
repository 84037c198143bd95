/*
 * A swimming bug sprite that wanders with random turns, bounces off the edges of the game area and
 * can flash a score image. act advances the animation, steers and moves the fish, and clamps it
 * inside the bounds. draw uses the frame that act picked, so act must run before the first draw.
 * swimTo moves the fish to a point, and once the move and a short pause finish, FishListener calls
 * recycle, which returns the fish to the game scene's pool; respawn and setType prepare a pooled
 * fish for reuse.
 */
package com.midavel.bugs;

import com.midavel.game.Engine2;
import com.midavel.ag.graphics.g2d.Animation;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.scenes.scene2d.OnActionCompleted;
import com.midavel.ag.scenes.scene2d.actions.Delay;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;

public final class Fish extends Actor {
    /**
     * Shared by every fish, but rebuilt each time a Fish is constructed.
     */
    private static Animation fishRedAnim;
    private static Animation fishYellowAnim;
    private OnActionCompleted onFinished = new FishListener(this);
    Game game;
    Animation currentAnim;
    float animTime;
    int type;
    /**
     * Seconds left on the current heading; when it runs out, act picks a new turn rate and speed.
     */
    float turnTimer;
    float turnRate;
    float swimSpeed;
    float flashTime;
    /**
     * Multiplier applied to the swim speed of every fish at once.
     */
    static float speedScale = 1;
    TextureRegion frame;
    TextureRegion scoreImage;

    public Fish(Game game) {
        super(null);
        fishRedAnim = new Animation(0.06f, Assets.fish_red_1, Assets.fish_red_2);
        fishYellowAnim = new Animation(0.06f, Assets.fish_yellow_1, Assets.fish_yellow_2);
        this.game = game;
    }

    public void respawn() {
        color.a = 1;
        // New positions stay at least 50 units from each edge.
        x = MathUtils.random(50f, game.width - 50f);
        y = MathUtils.random(50f, game.height - 50f);
        rotation = MathUtils.random(0, 360);
        // Starts at half size; growTo animates scale from there.
        scaleX = scaleY = 0.5f;
        // A recycled fish may still be flashing its last score.
        flashTime = 0;
    }

    public void setType(int type) {
        this.type = type;
        // Type 1 selects the red animation; every other value selects yellow.
        currentAnim = type == 1 ? fishRedAnim : fishYellowAnim;
    }

    /**
     * All three touch handlers return false, so the fish never claims a touch.
     */
    @Override
    protected boolean touchDown(float touchX, float touchY, int pointer) {
        return false;
    }

    @Override
    protected boolean touchDragged(float touchX, float touchY, int pointer) {
        return false;
    }

    @Override
    protected boolean touchUp(float touchX, float touchY, int pointer) {
        return false;
    }

    @Override
    protected void act(float delta) {
        super.act(delta);
        animTime += delta;
        if (turnTimer > 0) {
            turnTimer -= delta;
            rotation += turnRate * delta;
            // Rotation is in degrees, so it is multiplied by pi / 180 before cos and sin. The
            // frame that picks a new heading does not move the fish.
            x += swimSpeed * speedScale * delta * MathUtils.cos(rotation * 0.017453292f);
            y += swimSpeed * speedScale * delta * MathUtils.sin(rotation * 0.017453292f);
        } else {
            // A new heading lasts a random 0 to 4 seconds and turns at -35 to 35 degrees per
            // second.
            turnTimer = MathUtils.random(0, 4);
            turnRate = MathUtils.random(0, 70) - 35;
            // Swim speed is drawn from between the level's minimum and maximum speed, for example
            // 70 to 90 on level 1.
            swimSpeed = MathUtils.random(LevelConfig.getMinSpeed(), LevelConfig.getMaxSpeed());
        }

        frame = currentAnim.getKeyFrame(animTime);
        float w = frame.regionWidth * scaleX * 0.5f;
        float h = frame.regionHeight * scaleY * 0.5f;

        // Half the scaled frame size is the fish's reach from its centre. Crossing an edge puts
        // the fish 5 units inside and reverses its heading.
        if (x - w < 0) {
            x = w + 5;
            rotation += 180;
        } else if(x + w > game.width) {
            x = game.width - w - 5;
            rotation += 180;
        }

        if(y - h < 0) {
            y = h + 5;
            rotation += 180;
        } else if(y + h > game.height) {
            rotation += 180;
            y = game.height - h - 5;
        }
    }

    @Override
    protected void draw(SpriteBatch batch, float alpha) {
        batch.setColor(color.r, color.g, color.b, color.a * alpha);
        float halfWidth = frame.regionWidth * 0.5f;
        float halfHeight = frame.regionHeight * 0.5f;
        batch.draw(frame, x - halfWidth, y - halfHeight, halfWidth, halfHeight,
                frame.regionWidth, frame.regionHeight, scaleX, scaleY, rotation);

        // flashTime counts down from 1 by the engine's frame time during draw, so the score shows
        // for about one second of drawing. Over that time the scale s grows from 1 to 2, and alpha
        // stays 1 until flashTime drops under 0.3, then falls toward 0.7. The image drifts from 20
        // left and 40 above the fish to 50 left and 110 above it.
        if(flashTime > 0 && scoreImage != null) {
            float width = scoreImage.regionWidth * 0.5f;
            float height = scoreImage.regionHeight * 0.5f;
            float w = scoreImage.regionWidth;
            float h = scoreImage.regionHeight;
            float s = 2 - flashTime;
            float a = Math.min(1, flashTime + 0.7f);
            float x;
            float y;
            x = this.x - 50 + 30 * flashTime;
            y = this.y + 110 - 70 * flashTime;
            // Clamps the position so the right and top edges of the scaled image stay inside the
            // game area.
            x = Math.min(game.width - w * s, x);
            y = Math.min(game.height - h * s, y);
            batch.setColor(color.r, color.g, color.b, a * alpha);
            batch.draw(scoreImage, x, y, width, height, w, h, s, s, 0);
            flashTime -= Engine2.graphics.getDeltaTime();
        }
    }

    public void swimTo(float destinationX, float destinationY) {
        // MoveTo runs for 0.3 s, then Delay adds 0.3 s before onFinished fires.
        Action action = Sequence.create(MoveTo.create(destinationX, destinationY, 0.3f), Delay.create(0.3f));
        action.setCompletionListener(onFinished);
        action(action);
    }

    public void growTo(float scale) {
        action(ScaleTo.create(scale, scale, 0.3f));
    }

    public void showScore(int score) {
        flashTime = 1;
        // The score value is used directly as an index into Assets.score.
        scoreImage = (TextureRegion) Assets.score.get(score);
    }

    /**
     * Returns this fish to the game scene's pool and marks it finished.
     */
    protected void recycle() {
        game.gameScene.fishPool.free(this);
        setFinished(true);
    }


}
