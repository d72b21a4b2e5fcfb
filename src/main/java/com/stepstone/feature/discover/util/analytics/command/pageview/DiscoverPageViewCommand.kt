/*
 * Page-view command that reports the Discover screen state to Adobe Analytics, with badge and
 * entry-source parameters. trackAdobe reads the state name from a string resource and passes it to
 * the reporter's trackState, together with a parameter map built fresh on each call.
 */
package com.stepstone.feature.discover.util.analytics.command.pageview

import android.app.Application
import com.stepstone.base.core.common.extension.putNonBlank
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.util.analytics.command.pageview.PageViewCommand
import resources.R

class DiscoverPageViewCommand(
    application: Application,
    private val appEntranceSource: String?,
    private val badge: Boolean,
) : PageViewCommand(application) {

    /**
     * Resolved once, on first access, and reused by later trackAdobe calls.
     */
    private val discoverTrackingState: String by lazy {
        this.application.getString(R.string.sc_tracking_state_discover)
    }

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val trackingParams = buildTrackingParams()
        adobeAnalyticsReporter.trackState(getTrackingStateName(), trackingParams)
    }

    private fun getTrackingStateName() = discoverTrackingState

    private fun buildTrackingParams(): Map<String, String> {
        val trackingParams = hashMapOf<String, String>()
        // The badge flag is sent as the string "1" or "0".
        trackingParams["icon.isbadgedisplayed"] = if (badge) "1" else "0"
        trackingParams.putNonBlank("app.entrysource", appEntranceSource)

        return trackingParams
    }
}
