/*
 * Reports the account-creation screen to Adobe as a page view in the login section.
 */
package com.stepstone.base.util.analytics.command.pageview

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import javax.inject.Inject
import resources.R

class SCCreateAccountPageView @Inject constructor(
        application: Application
) : AnalyticsEvent(application) {

    /**
     * Only the Adobe hook is overridden. Both names come from string resources and are read each
     * time it tracks.
     */
    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        val pageView = application.getString(R.string.sc_tracking_state_create_account)
        val section = application.getString(R.string.sc_tracking_parameter_value_section_login)
        adobeAnalyticsReporter.trackPageView(pageView, section)
    }
}
