/*
 * Presenter for the listing screen. It hands the server id to the view's listing fragment and
 * records the listing and fallback URL that the view reports. It also tracks and builds the share
 * action. Share tracking and the share message use the listing passed to trackShareClick; the
 * stored URL fills in only when that listing has none.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import android.app.Application
import android.net.Uri
import app.analytics.ScreenCallback
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import com.stepstone.feature.listingscreen.util.analytics.command.event.factory.SCListingScreenEventFactory
import mvp.BasePresenter
import notification.NotificationTransferObject
import resources.R
import toothpick.InjectConstructor
import uc.TrackerManager

/**
 * The job ad screen: shows the ad named by its server id, resets the new-offer count of the alert
 * it was opened from, tracks a notification it was opened by, and shares the bound ad.
 */
@InjectConstructor
class ListingPresenterImpl(
    private val application: Application,
    private val trackerManager: TrackerManager,
    private val eventFactory: SCEventFactory,
    private val listingScreenEventFactory: SCListingScreenEventFactory
) : BasePresenter<ListingView>(), ListingPresenter {

    private var listing: Listing? = null
    private var listingUrl: String? = null

    override fun initialize(
        entryPoint: SCListingScreenEntryPoint?,
        listingServerId: String?,
        deepLink: Uri?,
        listingDataKey: String?
    ) {
        // With no attached view nothing happens, not even the error. A null or empty server id
        // shows the generic error and skips the fragment.
        val view = view ?: return
        if (listingServerId.isNullOrEmpty()) {
            view.showGenericError()
            return
        }
        view.showListingFragment(listingServerId)
        // Only a non-empty data key triggers the reset of the new-offer count.
        if (!listingDataKey.isNullOrEmpty()) {
            view.resetNewOffersCount()
        }
    }

    override fun processExtras(intentTransferObject: NotificationTransferObject) {
        trackerManager.track(eventFactory.createOpenAlertEvent(intentTransferObject))
    }

    override fun setListing(listing: Listing) {
        this.listing = listing
    }

    override fun unbindListing(listing: Listing) {
        // The listing is cleared only if it equals the stored one, so unbinding a stale listing
        // after a newer setListing keeps the newer one.
        if (this.listing == listing) {
            this.listing = null
        }
    }

    override fun openListingUrl(urlListing: String) {
        listingUrl = urlListing
    }

    override fun trackShareClick(listing: Listing, trackingInfo: ScreenCallback?) {
        trackerManager.track(
            listingScreenEventFactory.createShareJobClickEvent(
                listing.serverId,
                listing.countryCode,
                null,
                trackingInfo,
                listing.listingPerformance,
                listing.sector
            )
        )
        val message = application.getString(R.string.listing_share_message, listing.title, listing.companyName)
        // The listing's own url wins and listingUrl from openListingUrl is the fallback; when both
        // are null, the view receives null.
        view?.shareListing(listing.url ?: listingUrl, message)
    }
}
