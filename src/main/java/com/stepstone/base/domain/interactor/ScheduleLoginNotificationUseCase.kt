package com.stepstone.base.domain.interactor

import app.notifications.NotificationConfig
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationScheduler
import io.reactivex.Completable
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import app.logging.Logger

/**
 * Uses a constructor marked with javax.inject's Inject, where the CV upload variant relies on
 * Toothpick's InjectConstructor instead.
 */
class ScheduleLoginNotificationUseCase @Inject constructor(
    private val tipsAndFeedbackNotificationScheduler: TipsAndFeedbackNotificationScheduler,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The params value is ignored, so null and Unit behave the same.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable =
        Completable.fromAction(::scheduleLoginNotification)

    private fun scheduleLoginNotification() {
        val config = NotificationConfig.LoginNotificationConfig
        // When canCreate() is false, nothing is scheduled or logged, and the Completable
        // still completes normally.
        if (config.canCreate()) {
            tipsAndFeedbackNotificationScheduler.schedule(config)
            Logger.log("Login notification scheduled")
        }
    }
}
