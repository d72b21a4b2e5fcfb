/*
 * Page-view command for the profile screen: it reports an Adobe state whose name comes from a
 * string resource, with the app entry source added as data.
 */
package com.stepstone.feature.profile.utils.analytics.command.pageview

import android.app.Application
import com.stepstone.base.core.common.extension.putNonBlank
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.util.analytics.command.pageview.PageViewCommand
import resources.R

class ProfilePageViewCommand(
    application: Application,
    private val appEntranceSource: String?
) :
    PageViewCommand(application) {

    /**
     * Resolved from resources on first use and reused after that.
     */
    private val trackingState: String by lazy {
        val string = this.application.getString(R.string.sc_tracking_state_profile)
        string
    }

    private fun buildTrackingData(): Map<String, String> = hashMapOf<String, String>()
        .apply {
            // A fresh map is built on each report, and the entry source goes in under
            // app.entrysource through putNonBlank.
            putNonBlank("app.entrysource", appEntranceSource)
        }

    /**
     * Adobe gets the cached state name and the newly built data map.
     */
    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) =
        adobeAnalyticsReporter.trackState(
            trackingState,
            buildTrackingData()
        )
}
