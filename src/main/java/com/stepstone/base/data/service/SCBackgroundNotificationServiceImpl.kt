/*
 * Posts and clears the app's notifications through NotificationManagerCompat. Before each post it
 * makes sure the notification's channel exists (Android O and later). isChannelEnabled lets
 * callers check the global switch and the channel importance first. createPendingIntent keys a
 * PendingIntent by its request name's hash. refresh re-posts the notifications already on screen
 * with a tap that opens the home screen.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.contracts.BackgroundNotificationService
import app.models.NotificationModel
import app.res2.DrawableResources
import navigation.HomeIntentFactory

/**
 * Posts the app's notifications on their channels (created on first use) and clears them. Each
 * notification is keyed by its work name, so a newer one of the same kind replaces the older.
 */
class SCBackgroundNotificationServiceImpl(
    private val application: Application,
    private val homeIntentFactory: HomeIntentFactory
) : BackgroundNotificationService {

    /**
     * A getter, so each access asks NotificationManagerCompat for a manager bound to the
     * application.
     */
    private val notificationManager: NotificationManagerCompat
        get() = NotificationManagerCompat.from(application)

    override fun notificationIcon(): Int = DrawableResources.default_notification_icon

    /**
     * Checks the app-wide switch first, since a disabled app blocks every channel.
     */
    override fun isChannelEnabled(channelId: String): Boolean {
        if (!notificationManager.areNotificationsEnabled()) return false
        // Before Android O there are no channels, so the global switch decides alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        // A channel not created yet counts as enabled, because showNotification creates it with
        // default importance.
        val channel = notificationManager.getNotificationChannel(channelId) ?: return true
        // IMPORTANCE_NONE is what a channel the user switched off reports.
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * The same request name always gives the same request code, so FLAG_UPDATE_CURRENT refreshes
     * the existing PendingIntent instead of adding one. FLAG_IMMUTABLE satisfies Android 12's rule
     * that each PendingIntent declare its mutability.
     */
    override fun createPendingIntent(requestName: String, taskStack: TaskStackBuilder): PendingIntent =
        taskStack.getPendingIntent(requestName.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!

    override fun showNotification(notification: NotificationModel, channelId: String, onlyAlertOnce: Boolean) {
        // The title only counts when the channel is first made; later titles for an existing
        // channel are ignored.
        createChannel(channelId, notification.channelTitle)
        // An empty subtext becomes null so no blank subtext line appears. Auto-cancel dismisses
        // the notification when tapped.
        val built = NotificationCompat.Builder(application, channelId)
            .setSmallIcon(notificationIcon())
            .setContentTitle(notification.title)
            .setContentText(notification.contentMessage)
            .setSubText(notification.subText.ifEmpty { null })
            .setContentIntent(notification.contentIntent)
            .setSilent(notification.isSilent)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setAutoCancel(true)
            .build()
        // The notification is built either way but only posted while notifications are enabled.
        if (notificationManager.areNotificationsEnabled()) {
            // Posted without a tag, under the hash of the work name as its id.
            notificationManager.notify(notification.workName.hashCode(), built)
        }
    }

    override fun cancelNotification() {
        // Removes every notification this app has posted, whatever its kind.
        notificationManager.cancelAll()
    }

    /**
     * The app's notifications still on display are posted again, silently, with a tap that opens
     * the home screen, so that none of them leads to a screen whose state is gone.
     */
    override fun refresh() {
        if (!notificationManager.areNotificationsEnabled()) return
        // A null system service ends the refresh without changes.
        val systemManager = application.getSystemService(NotificationManager::class.java) ?: return
        // activeNotifications lists only this app's notifications still on display.
        systemManager.activeNotifications.forEach { posted ->
            val homeIntent = PendingIntent.getActivity(
                application,
                posted.id,
                homeIntentFactory.createHomeIntent(application),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Building from the posted notification keeps its content; only the tap target and
            // alerting change, and onlyAlertOnce keeps the re-post from sounding again.
            val updated = NotificationCompat.Builder(application, posted.notification)
                .setContentIntent(homeIntent)
                .setOnlyAlertOnce(true)
                .build()
            // The same tag and id replace the shown notification instead of adding another.
            systemManager.notify(posted.tag, posted.id, updated)
        }
    }

    private fun createChannel(channelId: String, channelTitle: String) {
        // The channel is created only when missing, so a channel the user has already adjusted is
        // left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
