/*
 * Sends one apply event to Adobe, with its name taken from the injected AdobeEventName, and to
 * Firebase under a fixed name. Each reporter gets its own data map, so the two payloads are built
 * separately.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import javax.inject.Inject
import pe.AdobeEventName
import yi.BaseTrackingCommand

class ApplyTrackingCommand @Inject constructor(
    application: Application,
    private val applyEvent: AdobeEventName,
    private val abodeTrackData: Map<String, String>,
    private val firebaseTrackData: Map<String, String>
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // Sends the Adobe map as given, with no keys added.
        adobeAnalyticsReporter.trackEvent(applyEvent.eventName(), abodeTrackData)
    }

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        // Sends the Firebase map under the same event name that ApplyFirebaseTrackingCommand and
        // ApplyFlowEndedTrackingCommand use.
        firebaseAnalyticsReporter.logEventWithParams("apply_web_view_event", firebaseTrackData)
    }
}
