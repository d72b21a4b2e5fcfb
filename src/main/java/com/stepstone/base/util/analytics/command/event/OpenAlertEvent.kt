package com.stepstone.base.util.analytics.command.event

import android.app.Application
import notification.NotificationTransferObject

/** A notification was received. */
class OpenAlertEvent(application: Application, notificationTransferObject: NotificationTransferObject) :
    AnalyticsEvent(
        application,
        "Notification received",
        mapOf(
            "notificationId" to notificationTransferObject.notificationId,
            "notificationType" to notificationTransferObject.notificationType,
            "targetId" to notificationTransferObject.targetId.orEmpty()
        )
    )
