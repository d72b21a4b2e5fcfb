/*
 * Implements the pending-application refresh by only reporting a listing-opened event to the
 * analytics tracker, and it keeps no state.
 */
package com.stepstone.base.presentation

import app.repository.ListingAnalyticsTracker
import toothpick.InjectConstructor

@InjectConstructor
class SCPendingApplicationListFunctionalityDelegateImpl(private val eventTrackingRepository: ListingAnalyticsTracker) : PendingApplicationListFunctionalityDelegate {

    override fun refreshPendingApplications() {
        eventTrackingRepository.trackListingOpened()
    }
}
