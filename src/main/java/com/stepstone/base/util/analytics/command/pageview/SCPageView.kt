package com.stepstone.base.util.analytics.command.pageview

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter

/** A screen reported to Adobe as a state under its page name, with its context values. */
class SCPageView(
    application: Application,
    private val pageName: String,
    private val contextData: Map<String, String> = emptyMap()
) : PageViewCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackState(pageName, contextData)
    }
}
