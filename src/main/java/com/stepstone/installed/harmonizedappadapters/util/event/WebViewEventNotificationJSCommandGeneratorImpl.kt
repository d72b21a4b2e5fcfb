/*
 * Turns a web view tracking event into its JavaScript command by handing the work to the event
 * itself.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import com.stepstone.basewebview.usecase.WebViewNotificationsUseCase
import javax.inject.Inject
import com.stepstone.basewebview.model.TrackingEventType

class WebViewEventNotificationJSCommandGeneratorImpl @Inject constructor() :
    WebViewNotificationsUseCase.NotificationsJsCommandGenerator {

    /**
     * Each TrackingEventType supplies its own script, so this generator adds no logic of its own.
     */
    override fun generateJsCommand(event: TrackingEventType) = event.jsCommand()
}
