/*
 * OpenFeint delegate that only holds the application reference and overrides no callbacks.
 */
package com.midavel.bugs;

import com.openfeint.api.OpenFeintDelegate;

final class FeintDelegate extends OpenFeintDelegate {
    final OpenFeintApplication application;
    FeintDelegate(OpenFeintApplication application) { this.application = application; }
}
