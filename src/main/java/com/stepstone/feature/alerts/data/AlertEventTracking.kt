package com.stepstone.feature.alerts.data

/** Events of the alert list: taps on alerts and their deletion. */
interface AlertEventTracking {

    fun trackPushAlertClick()

    fun trackEmailAlertClick()

    fun trackPushAlertDeleted()

    fun trackEmailAlertDeleted()
}
