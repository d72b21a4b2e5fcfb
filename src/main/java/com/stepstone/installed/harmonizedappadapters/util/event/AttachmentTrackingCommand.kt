/*
 * Sends an attachment event to Adobe only, with its name from an AdobeEventName (imported as
 * AttachmentEvent) and its data from the given map.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Inject
import pe.AdobeEventName as AttachmentEvent
import yi.BaseTrackingCommand

class AttachmentTrackingCommand @Inject constructor(
    application: Application,
    private val attachmentEvent: AttachmentEvent,
    private val trackData: Map<String, String>
) : BaseTrackingCommand(application) {

    /**
     * The data map is sent as given, and nothing is added to it.
     */
    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEvent(attachmentEvent.eventName(), trackData)
    }
}
