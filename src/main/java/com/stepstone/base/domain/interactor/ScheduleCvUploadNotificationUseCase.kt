/*
 * Schedules the CV upload tips notification and exposes the work as an RxJava Completable.
 * buildUseCaseObservable only wraps scheduleCvNotification in fromAction, so the config check and
 * scheduling run each time the returned Completable is subscribed. An exception thrown by
 * canCreate, the scheduler or the logger reaches subscribers as onError instead of escaping the
 * build call.
 */
package com.stepstone.base.domain.interactor

import app.notifications.NotificationConfig
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationScheduler
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.logging.Logger

/**
 * Toothpick's InjectConstructor lets the injector build this class from its single constructor
 * without an Inject annotation on it.
 */
@InjectConstructor
internal class ScheduleCvUploadNotificationUseCase(
    private val tipsAndFeedbackNotificationScheduler: TipsAndFeedbackNotificationScheduler,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The params value is never read, so null and Unit give the same Completable.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable =
        Completable.fromAction(::scheduleCvNotification)

    private fun scheduleCvNotification() {
        val config = NotificationConfig.CvUploadNotificationConfig
        // When canCreate() is false, nothing is scheduled or logged, and the Completable
        // still completes without error.
        if (config.canCreate()) {
            tipsAndFeedbackNotificationScheduler.schedule(config)
            Logger.log("CV upload notification scheduled")
        }
    }
}
