/*
 * Creates JobAgentCreationNotificationWorker.Factory for Toothpick by resolving its four
 * dependencies from the scope it is handed and passing them to the constructor.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import com.stepstone.base.domain.interactor.SCGetMainListingCountUseCase
import com.stepstone.base.domain.interactor.ScheduleJobAgentCreationNotificationUseCase
import app.repository.RecentSearchRepository
import toothpick.Factory
import toothpick.Scope

public class `JobAgentCreationNotificationWorker$Factory__Factory` : Factory<JobAgentCreationNotificationWorker.Factory> {
  /**
   * Returns the given scope unchanged, so dependencies are looked up in whatever scope asks for
   * the factory.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): JobAgentCreationNotificationWorker.Factory {
    val scope = getTargetScope(scope)
    // Arguments follow the Factory constructor order, which puts the notification util first, not
    // the worker constructor order.
    return JobAgentCreationNotificationWorker.Factory(
        scope.getInstance(TipsAndFeedbackNotificationUtil::class.java),
        scope.getInstance(SCGetMainListingCountUseCase::class.java),
        scope.getInstance(ScheduleJobAgentCreationNotificationUseCase::class.java),
        scope.getInstance(RecentSearchRepository::class.java),
        )
  }

  /**
   * These flags all return false, reporting no scope, singleton or releasable annotation on the
   * target.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
