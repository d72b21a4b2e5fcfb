package com.stepstone.installed.harmonizedappadapters.util.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.SCAdjustReporter
import com.stepstone.base.util.analytics.AdjustEventValuesProvider
import yi.BaseTrackingCommand

/**
 * The application to a job ad was confirmed: reported to Adjust with the job ad's performance.
 */
class ApplyJobAdTrackingCommand(
    application: Application,
    private val jobAdId: String,
    private val jobAdPerformance: Double?,
    private val adjustEventValuesProvider: AdjustEventValuesProvider
) : BaseTrackingCommand(application) {

    override fun trackAdjust(adjustReporter: SCAdjustReporter) {
        adjustReporter.trackEvent(adjustEventValuesProvider.applicationConfirmedEvent(), jobAdId, jobAdPerformance)
    }
}
