/*
 * Creates JobSkillsWorker.Factory for Toothpick, fetching the notification util, tracker manager,
 * event factory and preferences store from the supplied scope.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import app.repository.PreferencesStore
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [JobSkillsWorker.Factory].
 *
 * Target classes:
 *  - [com.stepstone.base.util.scheduler.tipsandfeedback.JobSkillsWorker.Factory]
 */
public class `JobSkillsWorker$Factory__Factory` : Factory<JobSkillsWorker.Factory> {
  /**
   * No scope switch: dependencies resolve from the scope passed in.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): JobSkillsWorker.Factory {
    val scope = getTargetScope(scope)
    // Argument order must match the Factory constructor; all four parameters have distinct types,
    // so a swap would not compile.
    return JobSkillsWorker.Factory(
        scope.getInstance(TipsAndFeedbackNotificationUtil::class.java),
        scope.getInstance(SCTrackerManager::class.java),
        scope.getInstance(SCEventFactory::class.java),
        scope.getInstance(PreferencesStore::class.java),
        )
  }

  /**
   * All flags are false, so the target carries no scope, singleton or releasable annotation.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
