/*
 * Page-view command for the skills screen. When reported to Adobe Analytics, it tracks a state
 * whose name is a string resource read through the application.
 */
package com.stepstone.feature.skills.util.analytics.command.pageview

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.util.analytics.command.pageview.PageViewCommand
import resources.R

/** Page view of the skills screen. */
class SkillsPageView(application: Application) : PageViewCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) =
        adobeAnalyticsReporter.trackState(application.getString(R.string.sc_tracking_state_skills))
}
