package app.contracts

import android.app.PendingIntent
import androidx.core.app.TaskStackBuilder
import app.models.NotificationModel

/** Posts and clears the app's system notifications. */
interface BackgroundNotificationService {

    /** The small icon (drawable resource id) the app's notifications show. */
    fun notificationIcon(): Int

    /** Whether the user left the system channel [channelId] on. */
    fun isChannelEnabled(channelId: String): Boolean

    fun createPendingIntent(requestName: String, taskStack: TaskStackBuilder): PendingIntent

    fun showNotification(notification: NotificationModel, channelId: String, onlyAlertOnce: Boolean)

    fun cancelNotification()

    /** Updates the posted recent-search notification to the current state. */
    fun refresh()
}
