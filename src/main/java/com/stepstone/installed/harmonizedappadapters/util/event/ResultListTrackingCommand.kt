/*
 * Sends a result list event to Adobe only, with its name from an AdobeEventName (imported as
 * ResultListEvent) and its data from an optional map.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Inject
import pe.AdobeEventName as ResultListEvent
import yi.BaseTrackingCommand

class ResultListTrackingCommand @Inject constructor(
    application: Application,
    private val resultListEvent: ResultListEvent,
    private val trackData: Map<String, String> = mutableMapOf()
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEvent(resultListEvent.eventName(), trackData)
    }
}
