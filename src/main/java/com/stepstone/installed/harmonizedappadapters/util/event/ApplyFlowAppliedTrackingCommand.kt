/*
 * Reports a completed application to Adobe and Firebase. The Adobe side adds a confirmation KPI
 * flag and serialized applied-event entries for the job ad to the caller's map before sending it.
 * Firebase gets a bare "apply_sent" event.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import com.stepstone.base.util.analytics.command.event.util.SCSerializedEventsHelper
import javax.inject.Inject
import pe.AdobeEventName
import yi.BaseTrackingCommand

class ApplyFlowAppliedTrackingCommand @Inject constructor(
    application: Application,
    private val serializedEventsHelper: SCSerializedEventsHelper,
    private val adobeTrackData: MutableMap<String, String>,
    private val jobAdId: String
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // The KPI is set before the serialized events are merged, so if the helper builds the same
        // key, its value wins.
        adobeTrackData["job.applicationconfirmedkpi"] = "1"
        adobeTrackData.addSerializedEvents()
        adobeAnalyticsReporter.trackEvent(AdobeEventName.APPLY_FLOW_APPLICATIONS.eventName(), adobeTrackData)
    }

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        // No parameters are sent, so the job ad id reaches Adobe only.
        firebaseAnalyticsReporter.logEvent("apply_sent")
    }

    /**
     * putAll overwrites existing keys, so running this again with the same jobAdId leaves the map
     * unchanged.
     */
    private fun MutableMap<String, String>.addSerializedEvents() {
        putAll(
            serializedEventsHelper
                .newBuilder()
                .addAppliedEvent(jobAdId)
                .addAppliedJobAd(jobAdId)
                .build()
        )
    }
}
