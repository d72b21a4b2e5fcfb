/*
 * Reports to Adobe, and to no other reporter, that an apply step was opened, with the step number
 * as text.
 */
package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import applyevents.ApplyEventType
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import yi.BaseTrackingCommand

/**
 * A step of the apply flow was opened; [applyOpenType] is the step's number.
 */
class ApplyOpenTrackingCommand(
    application: Application,
    private val applyOpenType: Int
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEvent(ApplyEventType.APPLY_OPEN.eventName(), mapOf(APPLY_STEP_KEY to applyOpenType.toString()))
    }

    /**
     * The key is internal so that ApplyJobAdOpenTrackingCommand can write the step under the same
     * name.
     */
    companion object {
        internal const val APPLY_STEP_KEY = "job.applystep"
    }
}
