/*
 * Runs the background job for the CV upload notification. doWork asks the fixed config whether to
 * show; if it agrees, doWork records a tracking event and then posts through
 * TipsAndFeedbackNotificationUtil. The nested Factory holds the injected util and tracker and
 * joins them with the context and parameters that WorkManager supplies.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging.Logger
import app.notifications.NotificationConfig.CvUploadNotificationConfig
import app.repository.ListingAnalyticsTracker
import toothpick.InjectConstructor
import com.stepstone.base.util.scheduler.ChildWorkerFactory as WorkerFactory

class CVUploadNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
    private val eventTrackingRepository: ListingAnalyticsTracker
) : Worker(context, workerParameters) {

    /**
     * Fixed config whose workName labels both the log line and the posted notification.
     */
    private val notificationType = CvUploadNotificationConfig

    override fun doWork(): Result {
        Logger.d("%s running task", notificationType.workName)

        if (notificationType.shouldShow()) {
            eventTrackingRepository.trackTabChanged("mobile_notifications_cv-upload")

            tipsAndFeedbackNotificationUtil.show(notificationType)
        }

        // Success is reported whether or not a notification was posted, so WorkManager does not
        // retry the job.
        return Result.success()
    }


    @InjectConstructor
    class Factory(
        private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
        private val eventTrackingRepository: ListingAnalyticsTracker
    ) : WorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return CVUploadNotificationWorker(appContext, params, tipsAndFeedbackNotificationUtil, eventTrackingRepository)
        }
    }

    companion object
}
