/*
 * Creates page view commands that hold only string resource ids and the caller's parameters. When
 * the command reaches the Adobe reporter, trackAdobe resolves the state string as the page name
 * and adds the resolved section text under a single extra key.
 */
package com.stepstone.feature.firstvisit.util.analytics.command.pageview.factory

import android.app.Application
import androidx.annotation.StringRes
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.util.analytics.command.pageview.PageViewCommand
import toothpick.InjectConstructor

/**
 * Builds the page views of the onboarding screens: the state and section are string resources,
 * read when the page view is sent.
 */
@InjectConstructor
class FirstVisitPageViewFactory(private val application: Application) {

    fun createPageView(@StringRes state: Int, @StringRes section: Int, params: Map<String, String>): PageViewCommand =
        FirstVisitPageViewCommand(application, state, section, params)

    private class FirstVisitPageViewCommand(
        application: Application,
        @StringRes private val state: Int,
        @StringRes private val section: Int,
        private val params: Map<String, String>
    ) : PageViewCommand(application) {

        override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
            // Map plus pair returns a new map, so the caller's params stay untouched, and the pair
            // wins over any "page.section" already in params; for example {a=1} becomes {a=1,
            // page.section=<section text>}.
            adobeAnalyticsReporter.trackState(
                application.getString(state),
                params + (KEY_SECTION to application.getString(section))
            )
        }
    }

    private companion object {
        const val KEY_SECTION = "page.section"
    }
}
