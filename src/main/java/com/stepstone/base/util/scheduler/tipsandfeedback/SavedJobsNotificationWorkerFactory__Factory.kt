/*
 * Builds SavedJobsNotificationWorker.Factory for Toothpick, resolving the util, the tracker and
 * the preference store from the scope passed in.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import app.repository.ListingAnalyticsTracker
import app.repository.PreferencesStore
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the name "<class name>__Factory".
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class `SavedJobsNotificationWorker$Factory__Factory` : Factory<SavedJobsNotificationWorker.Factory> {
  override fun createInstance(scope: Scope): SavedJobsNotificationWorker.Factory {
    val parentScope = getTargetScope(scope)
    
    // Arguments are resolved in the constructor's order, so adding a dependency to the Factory
    // needs a matching lookup here.
    return SavedJobsNotificationWorker.Factory(
       parentScope.getInstance(TipsAndFeedbackNotificationUtil::class.java),
       parentScope.getInstance(ListingAnalyticsTracker::class.java),
       parentScope.getInstance(PreferencesStore::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation flag is false, so the factory is marked with no scope, singleton or
   * releasable behaviour.
   */
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
