/*
 * Contract for the recommendations section: loading, refreshing and reading recommendations, click
 * and display tracking, save-status handling from OfferSavedStatusHandler and pending-application
 * refresh.
 */
package com.stepstone.base.presentation

import app.models.JobOffer
import app.analytics.ScreenCallback

interface RecommendationsFunctionalityDelegate : OfferSavedStatusHandler, PendingApplicationListFunctionalityDelegate {
    fun isLoggedOut(): Boolean
    fun getTrackingData(position: Int): ScreenCallback
    fun loadRecommendations(listingServerId: String, function: (List<JobOffer>) -> Unit)
    fun refreshRecommendations()
    fun getRecommendations(): List<JobOffer>?
    fun trackRecommendationClick(listingServerId: String, position: Int)
    fun release()
    fun trackDisplayedRecommendations()
}
