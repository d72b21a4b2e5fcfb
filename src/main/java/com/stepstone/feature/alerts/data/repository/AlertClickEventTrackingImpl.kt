/*
 * Maps each alert-list action to a fixed event name and hands the tracker manager an AlertEvent,
 * which reports the name to Adobe and Firebase.
 */
package com.stepstone.feature.alerts.data.repository

import android.app.Application
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.alerts.data.AlertEventTracking
import toothpick.InjectConstructor
import javax.inject.Singleton

@Singleton
@InjectConstructor
class AlertClickEventTrackingImpl(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) : AlertEventTracking {

    override fun trackPushAlertClick() = track(PUSH_ALERT_CLICK)

    override fun trackEmailAlertClick() = track(EMAIL_ALERT_CLICK)

    override fun trackPushAlertDeleted() = track(PUSH_ALERT_DELETED)

    override fun trackEmailAlertDeleted() = track(EMAIL_ALERT_DELETED)

    /**
     * Each call builds a new command around the application, so no command instance is shared
     * between events.
     */
    private fun track(eventName: String) {
        trackerManager.track(AlertEvent(application, eventName))
    }

    /**
     * These strings go unchanged to both reporters as the event names, so renaming one changes the
     * tracked event.
     */
    companion object {
        private const val PUSH_ALERT_CLICK = "Push Alert Clicked"
        private const val EMAIL_ALERT_CLICK = "Email Alert Clicked"
        private const val PUSH_ALERT_DELETED = "Push Alert Deleted"
        private const val EMAIL_ALERT_DELETED = "Email Alert Deleted"
    }
}
