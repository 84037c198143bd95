/*
 * Group that draws a two-frame banner, switching frames every 0.2 s, at the top left of the game
 * area, with a centred score label on it. act picks the frame that draw uses, so act must run
 * first. restart puts the banner back at x 0 with a zero score and no running actions. slideOut
 * moves it left by its own width over 0.5 s, after which ScoreDoubleListener marks it finished.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.Animation;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.OnActionCompleted;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;

public final class ScoreDoubleActor extends Group {
    private OnActionCompleted onFinished = new ScoreDoubleListener(this);
    Animation animation;
    float time;
    TextureRegion frame;
    ScoreLabel scorePanel;

    public ScoreDoubleActor(Game game) {
        animation = new Animation(0.2f, Assets.score_double_1, Assets.score_double_2);
        width = Assets.score_double_1.regionWidth;
        height = Assets.score_double_2.regionHeight;
        y = game.height - height;
        scorePanel = new ScoreLabel();
        scorePanel.centered = true;
        scorePanel.x = width * 0.5f;
        scorePanel.y = 37;
        addActor(scorePanel);
    }

    public void restart() {
        x = 0;
        scorePanel.digits.setZero();
        // Cancels any slide still in progress so a restarted banner does not keep moving away.
        clearActions();
    }

    @Override
    protected void act(float delta) {
        super.act(delta);
        time += delta;
        frame = animation.getKeyFrame(time);
    }

    @Override
    protected void draw(SpriteBatch batch, float alpha) {
        batch.setColor(color.r, color.g, color.b, color.a * alpha);
        batch.draw(frame, x, y);
        // The banner frame is drawn first and the children after it, so the score label is painted
        // over the banner.
        super.draw(batch, alpha);
    }

    public void setScore(int score) {
        scorePanel.setValue(score);
    }

    public void slideOut() {
        Action action = MoveTo.create(-width, y, 0.5f);
        action.setCompletionListener(onFinished);
        action(action);
    }

}
