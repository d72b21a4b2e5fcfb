/*
 * Reports the end of the apply flow to Adjust, Adobe and Firebase. Adjust gets the provider's
 * apply-flow-ended event with the job ad id and its optional performance value. Adobe gets the
 * caller's map after a confirmation KPI flag and serialized ended-event entries are written into
 * it. Firebase gets the given parameters under the fixed apply web view event name.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCAdjustReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import com.stepstone.base.util.analytics.AdjustEventValuesProvider
import com.stepstone.base.util.analytics.command.event.util.SCSerializedEventsHelper
import javax.inject.Inject
import pe.AdobeEventName
import yi.BaseTrackingCommand

class ApplyFlowEndedTrackingCommand @Inject constructor(
    application: Application,
    private val serializedEventsHelper: SCSerializedEventsHelper,
    private val adjustEventValuesProvider: AdjustEventValuesProvider,
    private val adobeTrackData: MutableMap<String, String>,
    private val firebaseTrackData: MutableMap<String, String>,
    private val jobAdId: String,
    private val jobAdPerformance: Double?
) : BaseTrackingCommand(application) {

    override fun trackAdjust(adjustReporter: SCAdjustReporter) {
        // The event value comes from the provider at call time rather than being fixed here.
        adjustReporter.trackEvent(adjustEventValuesProvider.applyFlowEndedEvent(), jobAdId, jobAdPerformance)
    }

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // Written into the injected map itself, then merged with the serialized entries below,
        // which overwrite any key they share with it.
        adobeTrackData["job.applicationconfirmedkpi"] = "1"
        adobeTrackData.addSerializedEvents()
        adobeAnalyticsReporter.trackEvent(AdobeEventName.APPLY_FLOW_ENDED.eventName(), adobeTrackData)
    }

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        // This map is sent unchanged, unlike the Adobe map.
        firebaseAnalyticsReporter.logEventWithParams("apply_web_view_event", firebaseTrackData)
    }

    /**
     * Both builder calls use the same jobAdId, and putAll lets the built entries replace any
     * matching keys already in the map.
     */
    private fun MutableMap<String, String>.addSerializedEvents() {
        putAll(
            serializedEventsHelper
                .newBuilder()
                .addEndedEvent(jobAdId)
                .addEndedJobAd(jobAdId)
                .build()
        )
    }
}
