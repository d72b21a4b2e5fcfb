/*
 * Logs one Firebase event under a fixed name, with the given key-value map as its parameters.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

class ApplyFirebaseTrackingCommand @Inject constructor(
    application: Application,
    private val firebaseTrackData: Map<String, String> = mutableMapOf()
) : BaseTrackingCommand(application) {

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        // The event name is fixed, so callers can set only the parameters.
        firebaseAnalyticsReporter.logEventWithParams("apply_web_view_event", firebaseTrackData)
    }
}
