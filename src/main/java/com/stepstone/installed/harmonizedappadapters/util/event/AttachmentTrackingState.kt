/*
 * Sends an attachment state to Adobe as a bare event name, with no data map, taken from an
 * AdobeEventName imported as AttachmentState.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Inject
import pe.AdobeEventName as AttachmentState
import yi.BaseTrackingCommand

class AttachmentTrackingState @Inject constructor(
    application: Application,
    private val attachmentState: AttachmentState
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // trackEventName takes only the name, so this command cannot carry extra data.
        adobeAnalyticsReporter.trackEventName(attachmentState.eventName())
    }
}
