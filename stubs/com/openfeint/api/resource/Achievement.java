/*
 * Stand-in for the OpenFeint social gaming service's achievement resource. It stands for an
 * achievement the player can unlock; it invents none, lists only those held in {@link #held},
 * and does no network work.
 */
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * An achievement known by its resource id, unlocked locally.
 */
public class Achievement {
	/** The achievements {@link #list} answers with; empty unless filled by hand. */
	public static final List held = new ArrayList();

	private final String resourceID;
	/** Whether {@link #unlock} has been called. */
	public boolean isUnlocked;

	/**
	 * Makes a locked achievement with the given resource id.
	 */
	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	/**
	 * Returns the resource id given to the constructor.
	 */
	public String resourceID() {
		return resourceID;
	}

	/**
	 * Marks this achievement unlocked; the callback is ignored and may be null.
	 */
	public void unlock(Object callback) {
		isUnlocked = true;
	}

	/**
	 * Hands the callback a copy of {@link #held}, synchronously.
	 */
	public static void list(ListCB cb) {
		// Runs before list returns; OpenFeint answers only after a server reply.
		cb.onSuccess(new ArrayList(held));
	}

	/**
	 * Receives the list of achievements.
	 */
	public abstract static class ListCB {
		/** Called with the achievements found. */
		public abstract void onSuccess(List response);
	}
}
