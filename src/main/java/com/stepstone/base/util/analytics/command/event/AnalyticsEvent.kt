package com.stepstone.base.util.analytics.command.event

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import yi.BaseTrackingCommand

/**
 * An event reported to Adobe under trackName with trackData. Subclasses that report otherwise
 * override the hooks and pass no name.
 */
open class AnalyticsEvent(
    application: Application,
    private val trackName: String? = null,
    private val trackData: Map<String, String> = emptyMap()
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        trackName?.let { adobeAnalyticsReporter.trackEvent(it, trackData) }
    }

    /** The screen an event was raised on. */
    enum class Screen {
        LISTING_DETAILS_SCREEN
    }
}
