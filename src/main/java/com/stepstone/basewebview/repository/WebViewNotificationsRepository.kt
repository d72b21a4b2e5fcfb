package com.stepstone.basewebview.repository

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries notifications (JavaScript commands) from the app to the web views showing its pages.
 */
interface WebViewNotificationsRepository {

    /** The commands, as they are posted, for the web views to run. */
    fun notificationsFlow(): MutableSharedFlow<String>

    suspend fun postNotification(command: String)
}
