/*
 * Queues a config's work request as unique work named by its workName, then marks the config's
 * created key true. SavedJobsNotificationWorker resets that key after it runs. Before queuing, it
 * logs the expected trigger date.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.annotation.SuppressLint
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.stepstone.base.core.common.os.SCDateProvider
import app.notifications.NotificationConfig
import app.repository.PreferencesStore
import java.text.SimpleDateFormat
import toothpick.InjectConstructor
import app.logging.Logger

@InjectConstructor
class TipsAndFeedbackNotificationScheduler(
    private val workManager: WorkManager,
    private val dateProvider: SCDateProvider,
    private val preferencesRepository: PreferencesStore
) {

    @SuppressLint("SimpleDateFormat")
    private fun Long.logScheduledNotification(tag: String) {
        // The receiver is a delay in milliseconds added to now and formatted as a date only. For
        // example, a delay of 86,400,000 logs tomorrow's date.
        val formattedDate = SimpleDateFormat.getDateInstance().format(dateProvider.currentTimeMillis() + this)
        Logger.d("$tag notification scheduled at $formattedDate")
    }

    fun schedule(notificationType: NotificationConfig) {
        Logger.d("User engagement notification: Scheduling task " + notificationType.workName)

        notificationType.nextTriggerDelay().logScheduledNotification(notificationType.workName)

        // KEEP leaves an already queued or running job with this name in place and drops the new
        // request, yet the created key below is still set.
        workManager.enqueueUniqueWork(
            notificationType.workName,
            ExistingWorkPolicy.KEEP,
            notificationType.workRequest
        )
        preferencesRepository.putBoolean(notificationType.createdKey, true)
    }
}
