/*
 * Relays commands from postNotification to the collectors of the single shared flow that
 * notificationsFlow returns.
 */
package com.stepstone.installed.harmonizedappadapters

import com.stepstone.basewebview.repository.WebViewNotificationsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class WebViewNotificationsRepositoryImpl @Inject constructor() : WebViewNotificationsRepository {
    private val events = MutableSharedFlow<String>()
    private val sharedEvents = events

    /**
     * With no replay or buffer, emit waits for current collectors, and the value is lost if none
     * are collecting.
     */
    override suspend fun postNotification(command: String) {
        events.emit(command)
    }

    override fun notificationsFlow(): MutableSharedFlow<String> = sharedEvents

}
