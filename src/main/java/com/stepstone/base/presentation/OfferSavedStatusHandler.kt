/*
 * Declares the contract for toggling a job offer's saved state at a list position, with callbacks
 * that report status changes and loaded listings.
 */
package com.stepstone.base.presentation

import app.models.JobOffer
import app.models.Listing
import app.analytics.ScreenCallback

interface OfferSavedStatusHandler {
    interface OfferSavedStatusCallback {
        fun onStatusChanged(jobOffer: JobOffer, position: Int, statusChangeType: Int)
        fun onStatusLoaded(listing: Listing)
    }

    fun changeOfferSavedStatus(jobOffer: JobOffer, position: Int, callback: ScreenCallback? = null)
}
