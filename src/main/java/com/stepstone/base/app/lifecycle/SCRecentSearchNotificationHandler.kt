package com.stepstone.base.app.lifecycle

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import resources.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets up, when the app starts, the notification channel that notifications about new results of
 * the user's recent searches are posted to.
 */
@Singleton
class SCRecentSearchNotificationHandler @Inject constructor(application: Application) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                application.getString(R.string.recent_search_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            application.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    companion object {
        const val CHANNEL_ID = "recent_search"
    }
}
