/*
 * Records the company hub page view in Adobe Analytics only, with the page and section names read
 * from string resources on each trackAdobe call.
 */
package com.stepstone.feature.listingscreen.util.analytics.command.pageview

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Inject
import resources.R
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent

class SCCompanyHubPageView @Inject constructor(
        application: Application
) : AnalyticsEvent(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val pageView = application.getString(R.string.sc_tracking_state_company_hub)
        val section = application.getString(R.string.sc_tracking_parameter_value_section_company_hub)
        adobeAnalyticsReporter.trackPageView(pageView, section)
    }
}
