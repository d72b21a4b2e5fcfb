package com.stepstone.feature.alerts.data

/** Events of the alert notification settings. */
interface SettingsEventTrackingRepository {

    fun trackNotificationsDisabled()
}
