/*
 * Reports the opening of an apply step for one job ad to Adobe and Adjust. trackAdobe starts from
 * the caller's Adobe data, adds the step number, the event id and the listing's serialized events
 * and performance, then sends the APPLY_JOB_AD_OPEN event. trackAdjust sends the provider's
 * apply-open event with the job ad id and its performance.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import applyevents.ApplyEventType
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCAdjustReporter
import com.stepstone.base.util.analytics.AdjustEventValuesProvider
import com.stepstone.base.util.analytics.command.event.util.SCSerializedEventsHelper
import tracking.TrackingParamsProvider
import yi.BaseTrackingCommand

/**
 * A step of the embedded apply form of a job ad was opened: Adobe gets the flow's data with the
 * step, the job ad's events and its performance; Adjust gets the performance.
 */
class ApplyJobAdOpenTrackingCommand(
    application: Application,
    private val adjustEventValuesProvider: AdjustEventValuesProvider,
    private val serializedEventsHelper: SCSerializedEventsHelper,
    private val adobeTrackData: Map<String, String>,
    private val jobAdId: String,
    private val jobAdPerformance: Double?,
    private val applyOpenType: Int,
    private val trackingParamsProvider: TrackingParamsProvider
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // Copied so the caller's map is left unchanged by the keys added below.
        val trackData = adobeTrackData.toMutableMap()
        // Uses the key that ApplyOpenTrackingCommand also writes, so both apply-open events carry
        // the step under the same name.
        trackData[ApplyOpenTrackingCommand.APPLY_STEP_KEY] = applyOpenType.toString()
        trackData[EVENT_ID_KEY] = trackingParamsProvider.getEventParameter()
        // Added last, so any key the helper builds replaces a key of the same name set above.
        trackData.putAll(
            serializedEventsHelper.newBuilder()
                .addEventsOnListing(jobAdId)
                .addListingPerformance(jobAdPerformance, jobAdId)
                .build()
        )
        adobeAnalyticsReporter.trackEvent(ApplyEventType.APPLY_JOB_AD_OPEN.eventName(), trackData)
    }

    override fun trackAdjust(adjustReporter: SCAdjustReporter) {
        adjustReporter.trackEvent(adjustEventValuesProvider.applyOpenEvent(), jobAdId, jobAdPerformance)
    }

    private companion object {
        const val EVENT_ID_KEY = "event.id"
    }
}
