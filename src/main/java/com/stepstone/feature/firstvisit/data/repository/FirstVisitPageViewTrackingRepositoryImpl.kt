/*
 * Records onboarding page views. Each public method names one onboarding screen by a string
 * resource and hands it to the shared helper. The helper asks the page-view factory for a page
 * view and passes it to the tracker manager.
 */
package com.stepstone.feature.firstvisit.data.repository

import androidx.annotation.StringRes
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.firstvisit.util.analytics.command.pageview.factory.FirstVisitPageViewFactory
import tracking.FirstVisitPageViewTrackingRepository
import app.resources3.FeatureStrings
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class FirstVisitPageViewTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val pageViewFactory: FirstVisitPageViewFactory
) : FirstVisitPageViewTrackingRepository {

    override fun trackWelcome() {
        trackPageView(state = FeatureStrings.sc_tracking_state_on_boarding_v2_welcome)
    }

    override fun trackRegistration() {
        trackPageView(state = FeatureStrings.sc_tracking_state_on_boarding_v2_registration)
    }

    override fun trackWhat() {
        trackPageView(state = FeatureStrings.sc_tracking_state_on_boarding_v2_what)
    }

    override fun trackWhere() {
        trackPageView(state = FeatureStrings.sc_tracking_state_on_boarding_v2_where)
    }

    override fun trackWhatSummary() {
        trackPageView(state = FeatureStrings.sc_tracking_state_on_boarding_v2_what_summary)
    }

    override fun trackWhereSummary() {
        trackPageView(state = FeatureStrings.sc_tracking_state_on_boarding_v2_where_summary)
    }

    override fun trackJobAlerts() {
        trackPageView(state = FeatureStrings.sc_tracking_state_on_boarding_v2_job_alerts)
    }

    /**
     * State and section are string resource ids, not text. Every caller here keeps the default
     * onboarding section and empty parameters, so only the state differs between screens.
     */
    private fun trackPageView(
        @StringRes state: Int,
        @StringRes section: Int = FeatureStrings.sc_tracking_parameter_value_section_on_boarding,
        params: Map<String, String> = mutableMapOf()
    ) {
        // Tracking happens right away on each call; nothing is batched or deduplicated here.
        trackerManager.track(pageViewFactory.createPageView(state, section, params))
    }
}
