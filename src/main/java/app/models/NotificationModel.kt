package app.models

import android.app.PendingIntent

/** What a posted notification shows, and what tapping it opens. */
data class NotificationModel(
    val title: String,
    val channelTitle: String,
    val contentMessage: String,
    val contentIntent: PendingIntent,
    val workName: String,
    val subText: String,
    val isSilent: Boolean
)
