/*
 * Builds CVUploadNotificationWorker.Factory for Toothpick by pulling its two dependencies from the
 * scope it is given.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import app.repository.ListingAnalyticsTracker
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the name "<class name>__Factory".
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class `CVUploadNotificationWorker$Factory__Factory` : Factory<CVUploadNotificationWorker.Factory> {
  override fun createInstance(scope: Scope): CVUploadNotificationWorker.Factory {
    // getTargetScope returns the same scope, so both dependencies resolve from the caller's scope.
    val parentScope = getTargetScope(scope)
    
    return CVUploadNotificationWorker.Factory(
       parentScope.getInstance(TipsAndFeedbackNotificationUtil::class.java),
       parentScope.getInstance(ListingAnalyticsTracker::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five annotation flags report false, so the built factory carries no scope, singleton or
   * releasable marking.
   */
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
