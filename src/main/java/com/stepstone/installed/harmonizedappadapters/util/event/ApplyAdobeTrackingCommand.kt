/*
 * Sends one Adobe event whose name comes from the injected AdobeEventName, with the given
 * key-value map as its data.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Inject
import pe.AdobeEventName
import yi.BaseTrackingCommand

class ApplyAdobeTrackingCommand @Inject constructor(
    application: Application,
    private val applyEvent: AdobeEventName,
    private val abodeTrackData: Map<String, String> = mutableMapOf()
) : BaseTrackingCommand(application) {

    /**
     * Only the Adobe hook is overridden, so the other reporters keep BaseTrackingCommand's
     * behaviour.
     */
    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEvent(applyEvent.eventName(), abodeTrackData)
    }
}
