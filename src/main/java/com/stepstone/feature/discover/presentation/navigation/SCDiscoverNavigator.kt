/*
 * Starts screens from the discover tab through the given activity. openListing maps the job offer
 * to a listing model and asks the navigation handler for an intent tagged with the recommendation
 * entry point and the caller's tracking data. openLogin starts the login flow with the
 * suggested-tab entry point.
 */
package com.stepstone.feature.discover.presentation.navigation

import app.analytics.ScreenCallback
import app.models.JobOffer
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.domain.model.mapper.SCListingModelMapper
import navigation.DiscoverNavigationFlow
import navigation.DiscoverNavigationHandler

/** Screens the discover tab opens: a recommended job ad, and the login flow. */
class SCDiscoverNavigator(
    private val scActivity: SCActivity,
    private val discoverFlow: DiscoverNavigationFlow,
    private val discoverNavigationHandler: DiscoverNavigationHandler,
    private val listingModelMapper: SCListingModelMapper
) {

    /**
     * The fragment passes the ScreenCallback that onRecommendationClicked returned, so the opened
     * ad carries the tracked list position.
     */
    fun openListing(offer: JobOffer, screenCallback: ScreenCallback) {
        scActivity.startActivity(
            discoverNavigationHandler.createListingIntent(
                offer.id,
                listingModelMapper.map(offer),
                screenCallback,
                SCListingScreenEntryPoint.Recommendation
            )
        )
    }

    fun openLogin() {
        scActivity.startActivity(discoverFlow.createIntent(SCLoginFlowEntryPoint.LoginWithEmail.SuggestedTab))
    }
}
