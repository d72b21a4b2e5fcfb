/*
 * Turns a notification config or a tips & feedback type into a posted notification on the
 * tips_and_feedback channel. show builds a back stack for the tap and wraps it in a pending intent
 * created with the config's workName. It then hands a silent NotificationModel to
 * BackgroundNotificationService. showNotification follows the same path for TipsAndFeedbackType.
 * The workers in this package call show once their config agrees to display.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback

import android.app.Application
import android.app.PendingIntent
import androidx.core.app.TaskStackBuilder
import app.contracts.BackgroundNotificationService
import app.notifications.NotificationConfig
import app.models.NotificationModel
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import toothpick.InjectConstructor

@InjectConstructor
class TipsAndFeedbackNotificationUtil(
    private val application: Application,
    private val backgroundNotificationService: BackgroundNotificationService,
    private val applicationApkRelatedNamingProvider: ApplicationApkRelatedNamingProvider
) {

    fun show(notificationType: NotificationConfig) {

        // The stack is built first because the pending intent wraps it.
        val taskStack = buildTaskStack(notificationType)

        val activityPending: PendingIntent = backgroundNotificationService.createPendingIntent(
            notificationType.workName,
            taskStack
        )

        val notification =
            buildNotification(activityPending, notificationType)

        backgroundNotificationService.showNotification(
            notification,
            "tips_and_feedback",
            false
        )
    }

    /**
     * Posts the notification of a tips & feedback type on the "tips_and_feedback" channel; a tap
     * opens the type's entry screen. An event, where given, supplies the message.
     */
    fun showNotification(notificationType: TipsAndFeedbackType, event: TipsAndFeedbackEvent? = null) {
        val taskStack = TaskStackBuilder.create(application).addNextIntent(notificationType.getEntryIntent())
        val activityPending = backgroundNotificationService.createPendingIntent(notificationType.getTaskName(), taskStack)
        // Without an event, the type's messageId string is used as both title and body.
        val message = event?.getMessage(application) ?: application.getString(notificationType.messageId)
        backgroundNotificationService.showNotification(
            NotificationModel(
                title = message,
                channelTitle = applicationApkRelatedNamingProvider.getChannelName(),
                contentMessage = message,
                contentIntent = activityPending,
                workName = notificationType.getTaskName(),
                subText = "",
                isSilent = true
            ),
            "tips_and_feedback",
            false
        )
    }

    private fun buildTaskStack(notificationType: NotificationConfig): TaskStackBuilder {
        val activityIntent = notificationType.activityIntent
        // A high-priority config with a non-null activityIntent gets a two-level stack: the
        // activity intent first, then the entry intent with its parent stack. Anything else,
        // including a high-priority config whose activityIntent is null, opens the entry intent
        // alone.
        return if (notificationType.isHighPriority && activityIntent != null) {
            TaskStackBuilder.create(application)
                .addNextIntent(activityIntent)
                .addNextIntentWithParentStack(notificationType.getEntryIntent())
        } else {
            TaskStackBuilder.create(application)
                .addNextIntent(notificationType.getEntryIntent())
        }
    }

    /**
     * Title and body are both the string resource at notificationId, and subText is empty.
     * isSilent is true for every notification that show posts.
     */
    private fun buildNotification(intent: PendingIntent, notificationType: NotificationConfig) =
        NotificationModel(
            title = application.getString(notificationType.notificationId),
            channelTitle = applicationApkRelatedNamingProvider.getChannelName(),
            contentMessage = application.getString(notificationType.notificationId),
            contentIntent = intent,
            workName = notificationType.workName,
            subText = "",
            isSilent = true
        )
}
