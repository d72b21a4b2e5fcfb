/*
 * Schedules the single saved job notification for a listing id and returns the work as a
 * Completable. A null id gives an immediate error Completable carrying IllegalArgumentException.
 * Otherwise fromAction defers the work until subscription. At that point the config either stores
 * the id and is passed to the scheduler, or has its stored id overwritten when canCreate is false.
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

@InjectConstructor
class ScheduleSavedJobsNotificationUseCase(
    private val tipsAndFeedbackNotificationScheduler: TipsAndFeedbackNotificationScheduler,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Completable {
        // The null check runs at build time, so the error is signalled to subscribers without
        // scheduleSavedJobsNotification ever running.
        params?.let {
            return Completable.fromAction {
                scheduleSavedJobsNotification(params)
            }
        } ?: return Completable.error(IllegalArgumentException("listingId must be provided"))
    }

    private fun scheduleSavedJobsNotification(listingId: String) {
        NotificationConfig.SavedJobsNotificationConfig.SingleSavedJobNotificationConfig.run {
            if (canCreate()) {
                // The id is saved before scheduling, so the config already holds it when schedule
                // receives this object.
                saveListingId(listingId)
                tipsAndFeedbackNotificationScheduler.schedule(this)
                Logger.log("Saved job notification scheduled")
            } else {
                // Replaces any listing id stored by an earlier call, so the config does not keep
                // an id whose notification was not scheduled.
                saveListingId("")
            }
        }
    }
}
