/*
 * Provides one shared entry point that turns tracking event types into JavaScript command strings,
 * posts them to the notifications repository, and exposes that repository's flow to collectors.
 */
package com.stepstone.basewebview.usecase

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import com.stepstone.basewebview.model.TrackingEventType

import com.stepstone.basewebview.repository.WebViewNotificationsRepository as NotificationsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebViewNotificationsUseCase @Inject constructor(
    private val notificationsJSCommandGenerator: NotificationsJsCommandGenerator,
    private val notificationsRepository: NotificationsRepository,
) {
    interface NotificationsJsCommandGenerator {
        fun generateJsCommand(event: TrackingEventType): String
    }

    /**
     * Built once at construction; asSharedFlow exposes the flow read-only, so collectors cannot
     * emit into it.
     */
    val notifications: SharedFlow<String> = notificationsRepository.notificationsFlow().asSharedFlow()

    suspend fun sendNotification(
        event: TrackingEventType,
    ) {
        // The command is generated before the suspending post, so a generator exception means
        // nothing is posted.
        notificationsRepository.postNotification(notificationsJSCommandGenerator.generateJsCommand(event))
    }
}
