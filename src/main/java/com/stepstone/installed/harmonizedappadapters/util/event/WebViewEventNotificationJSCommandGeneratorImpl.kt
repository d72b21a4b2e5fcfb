package com.stepstone.installed.harmonizedappadapters.util.event

import com.stepstone.basewebview.usecase.WebViewNotificationsUseCase
import javax.inject.Inject
import jo.TrackingEventType

class WebViewEventNotificationJSCommandGeneratorImpl @Inject constructor() :
    WebViewNotificationsUseCase.NotificationsJsCommandGenerator {

    override fun generateNotificationCommand(event: TrackingEventType) = event.jsCommand()
}
