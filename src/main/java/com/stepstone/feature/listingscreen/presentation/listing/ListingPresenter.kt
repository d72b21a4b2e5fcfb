/*
 * Defines the contract the listing activity drives: initialize with entry data from onCreate,
 * processExtras for notification data on a first create, setListing and unbindListing as listings
 * are bound and released, and trackShareClick and openListingUrl for user actions.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import app.models.Listing
import mvp.BasePresenter2
import notification.NotificationTransferObject
import app.analytics.ScreenCallback

interface ListingPresenter : BasePresenter2<ListingView> {
    fun initialize(
        entryPoint: SCListingScreenEntryPoint?,
        listingServerId: String?,
        deepLink: Uri?,
        listingDataKey: String?
    )
    fun processExtras(intentTransferObject: NotificationTransferObject)
    fun setListing(listing: Listing)
    fun trackShareClick(listing: Listing, trackingInfo: ScreenCallback?)
    fun unbindListing(listing: Listing)
    fun openListingUrl(urlListing: String)
}
