/*
 * Runs the saved-jobs notification job, choosing the single-job or multi-job config from a stored
 * listing id. When the config allows it, the job records a tracking event and posts through
 * TipsAndFeedbackNotificationUtil. Afterwards it clears the config's created flag.
 * TipsAndFeedbackNotificationScheduler sets that flag to true on scheduling, so the two share this
 * preference. The nested Factory passes in the tracker, the util and the preference store.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging.Logger
import app.notifications.NotificationConfig.SavedJobsNotificationConfig.MultiSavedJobsNotificationConfig
import app.notifications.NotificationConfig.SavedJobsNotificationConfig.SingleSavedJobNotificationConfig
import app.repository.ListingAnalyticsTracker
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import com.stepstone.base.util.scheduler.ChildWorkerFactory as WorkerFactory

class SavedJobsNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val preferenceRepository: PreferencesStore
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // An empty setting under listingIdOfSavedNewJob picks the multi-job config, and any stored
        // value picks the single-job config.
        val notificationType = if (preferenceRepository.getSetting(KEY_LISTING_ID_OF_SAVED_NEW_JOB).isEmpty()) MultiSavedJobsNotificationConfig
        else SingleSavedJobNotificationConfig

        Logger.d("%s running task", notificationType.workName)

        if (notificationType.shouldShow()) {
            eventTrackingRepository.trackSearchCompleted("saved_offer_recently_notifications")
            tipsAndFeedbackNotificationUtil.show(notificationType)
        }

        // remove values from preferences
        preferenceRepository.putBoolean(notificationType.createdKey, false)
        notificationType.saveListingId("")

        // Success is reported in both branches, so the job is not retried.
        return Result.success()
    }

    @InjectConstructor
    class Factory(
        private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
        private val eventTrackingRepository: ListingAnalyticsTracker,
        private val preferenceRepository: PreferencesStore
    ) : WorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return SavedJobsNotificationWorker(
                appContext, params, tipsAndFeedbackNotificationUtil, eventTrackingRepository,
                preferenceRepository
            )
        }
    }

    companion object {
        private const val KEY_LISTING_ID_OF_SAVED_NEW_JOB = "listingIdOfSavedNewJob"
    }
}
