/*
 * Runs the background job for the login notification. doWork logs, asks the fixed
 * LoginNotificationConfig whether to show, and if so posts through
 * TipsAndFeedbackNotificationUtil, with no tracking event. The nested Factory supplies the
 * injected util whenever a worker is needed.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging.Logger
import app.notifications.NotificationConfig.LoginNotificationConfig
import toothpick.InjectConstructor
import com.stepstone.base.util.scheduler.ChildWorkerFactory as WorkerFactory

class LoginNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil
) : Worker(context, workerParameters) {

    private val notificationType = LoginNotificationConfig

    override fun doWork(): Result {
        Logger.d("%s running task", notificationType.workName)

        if (notificationType.shouldShow()) {
            tipsAndFeedbackNotificationUtil.show(notificationType)
        }

        // Reports success even when nothing was shown, so WorkManager does not retry the job.
        return Result.success()
    }

    @InjectConstructor
    class Factory(
        private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil
    ) : WorkerFactory {

        /**
         * Each call builds a new worker, and every worker shares the one injected util.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return LoginNotificationWorker(appContext, params, tipsAndFeedbackNotificationUtil)
        }
    }
}
