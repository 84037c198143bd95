/*
 * Callback for an OpenFeint achievement list request; on success it assigns the returned list to
 * the shared static OpenFeintApplication.achievements.
 */
package com.midavel.bugs;

import com.openfeint.api.resource.Achievement;

import java.util.List;

final class AchievementListCallback extends Achievement.ListCB {
    final OpenFeintApplication application;
    AchievementListCallback(OpenFeintApplication application) { this.application = application; }
    @Override public final void onSuccess(List response) { OpenFeintApplication.achievements = response; }
}
