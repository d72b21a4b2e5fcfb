/*
 * Runs a synchronous WorkManager job that, when the job-skills notification type allows it, shows
 * its notification, writes true under the type's preference key and sends a tracking event. Unlike
 * the Rx workers, it neither counts listings nor reschedules itself. Factory keeps the injected
 * dependencies and builds a new worker for each createWorker call.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import com.stepstone.base.util.scheduler.ChildWorkerFactory

class JobSkillsWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCEventFactory,
    private val preferenceRepository: PreferencesStore
) : Worker(context, workerParameters) {

    private val notificationType = TipsAndFeedbackType.JobSkillsType

    /**
     * Worker runs doWork on a WorkManager background thread, so the preference write and the
     * tracking call happen off the main thread.
     */
    override fun doWork(): Result {
        timber.log.Timber.d("%s running task", notificationType.getTaskName())
        if (notificationType.shouldShowNotification()) {
            tipsAndFeedbackNotificationUtil.showNotification(notificationType)
            // Written after the notification is shown, recording under the type's key that it went
            // out.
            preferenceRepository.putBoolean(notificationType.getPreferenceKey(), true)
            trackerManager.track(eventFactory.createJobSkillsNotificationEvent())
        }
        // Always success, whether or not anything was shown, so WorkManager does not retry this
        // run.
        return Result.success()
    }

    @InjectConstructor
    class Factory(
        private val tipsAndFeedbackNotificationUtil: TipsAndFeedbackNotificationUtil,
        private val trackerManager: SCTrackerManager,
        private val eventFactory: SCEventFactory,
        private val preferenceRepository: PreferencesStore
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return JobSkillsWorker(
                appContext,
                params,
                tipsAndFeedbackNotificationUtil,
                trackerManager,
                eventFactory,
                preferenceRepository
            )
        }
    }
}
