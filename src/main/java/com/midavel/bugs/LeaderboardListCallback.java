/*
 * Callback for an OpenFeint leaderboard list request; on success it assigns the returned list to
 * the shared static OpenFeintApplication.leaderboards.
 */
package com.midavel.bugs;

import com.openfeint.api.resource.Leaderboard;

import java.util.List;

final class LeaderboardListCallback extends Leaderboard.ListCB {
    final OpenFeintApplication application;
    LeaderboardListCallback(OpenFeintApplication application) { this.application = application; }
    @Override public final void onSuccess(List response) { OpenFeintApplication.leaderboards = response; }
}
