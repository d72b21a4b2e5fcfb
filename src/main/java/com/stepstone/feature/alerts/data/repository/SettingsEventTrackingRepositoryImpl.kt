/*
 * Sends the event for turned-off alert notifications as an AlertEvent through the tracker manager.
 */
package com.stepstone.feature.alerts.data.repository

import android.app.Application
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.alerts.data.SettingsEventTrackingRepository
import toothpick.InjectConstructor
import javax.inject.Singleton

@Singleton
@InjectConstructor
class SettingsEventTrackingRepositoryImpl(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) : SettingsEventTrackingRepository {

    /**
     * A new AlertEvent is built for each call.
     */
    override fun trackNotificationsDisabled() {
        trackerManager.track(AlertEvent(application, NOTIFICATIONS_DISABLED))
    }

    companion object {
        private const val NOTIFICATIONS_DISABLED = "Notifications Disabled"
    }
}
