/*
 * Stand-in for the OpenFeint social gaming service's leaderboard resource. It stands for a
 * score board; it invents none, lists only those held in {@link #held}, keeps the scores
 * submitted to it, and does no network work.
 */
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * A leaderboard known by its resource id, keeping the scores submitted to it.
 */
public class Leaderboard {
	/** The leaderboards {@link #list} answers with; empty unless filled by hand. */
	public static final List held = new ArrayList();

	/** The resource id given to the constructor. */
	public final String resourceID;
	/** The {@link Score}s submitted to this board, in order. */
	public final List scores = new ArrayList();

	/**
	 * Makes an empty leaderboard with the given resource id.
	 */
	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}

	/**
	 * Hands the callback a copy of {@link #held}, synchronously.
	 */
	public static void list(ListCB cb) {
		// Runs before list returns; OpenFeint answers only after a server reply.
		cb.onSuccess(new ArrayList(held));
	}

	/**
	 * Receives the list of leaderboards.
	 */
	public abstract static class ListCB {
		/** Called with the leaderboards found. */
		public abstract void onSuccess(List response);
	}
}
