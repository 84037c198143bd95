/*
 * Stand-in for the OpenFeint social gaming service's score resource. It stands for a score
 * posted to a leaderboard; submitting only adds it to the board's list, with no network work.
 */
package com.openfeint.api.resource;

/**
 * A score value that can be submitted to a {@link Leaderboard}.
 */
public class Score {
	/** The score value. */
	public final long score;

	/**
	 * Makes a score with the given value.
	 */
	public Score(long score) {
		this.score = score;
	}

	/**
	 * Adds this score to {@code board.scores}; the callback is ignored and may be null.
	 */
	public void submitTo(Leaderboard board, Object callback) {
		board.scores.add(this);
	}
}
