/*
 * Sends the two page views of the apply flow, screening questions and the ATSi form, as
 * AnalyticsEvents through SCTrackerManager.
 */
package com.stepstone.feature.apply.data.repository

import android.app.Application
import app.models.Listing
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import toothpick.InjectConstructor
import tracking.ApplyPageViewTrackingRepository

/** Sends the apply flow's page views to the app's trackers. */
@InjectConstructor
class SCApplyPageViewTrackingRepositoryImpl(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) : ApplyPageViewTrackingRepository {

    /**
     * Listing id and title are sent exactly as they are given, with no fallback for blank values.
     */
    override fun trackScreeningQuestionsPageView(listingId: String, listingTitle: String) {
        trackerManager.track(AnalyticsEvent(application, SCREENING_QUESTIONS_PAGE, mapOf(LISTING_ID to listingId, LISTING_TITLE to listingTitle)))
    }

    /**
     * This page view is tracked when an ATSi application has been sent; only the listing's server
     * id goes with it.
     */
    override fun trackAtsiApplicationSent(listing: Listing) {
        trackerManager.track(AnalyticsEvent(application, ATSI_FORM_PAGE, mapOf(LISTING_ID to listing.serverId)))
    }

    private companion object {
        const val SCREENING_QUESTIONS_PAGE = "Apply screening questions"
        const val ATSI_FORM_PAGE = "Apply ATSi form"
        const val LISTING_ID = "listingId"
        /**
         * These keys are declared apart from those of the event repository but use the same names,
         * so both send listingId under one key.
         */
        const val LISTING_TITLE = "listingTitle"
    }
}
