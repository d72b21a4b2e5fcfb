/*
 * Lets result-list code open, track and mark listings without knowing which screen hosts the list.
 * Implementations supply the host activity, tracking source and origin, and keep the result count
 * through its getter and setter.
 */
package listingnavigation

import app.analytics.ScreenCallback
import app.models.Listing
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.db.SearchType
import listing.ListingItem
import listing.ListingSeenInfo
import origin.ListingOrigin

/** A screen that lists listings and opens them: it knows the list's result count and tracking. */
interface ListingNavigator {

    fun getTrackingSource(): SearchType

    /**
     * Nullable, so callers must handle the case where no activity is returned.
     */
    fun getHostActivity(): SCActivity?

    fun getOrigin(): ListingOrigin

    fun createListingItem(listing: Listing): ListingItem

    /**
     * Nullable, so an unknown count stays distinct from a count of zero.
     */
    fun getResultCount(): Int?

    fun setResultCount(count: Int?)

    fun openListingScreen(
        listingModel: Listing,
        searchAndListingTrackingInfo: ScreenCallback?,
        offerEntryPoint: SCListingScreenEntryPoint
    )

    fun openListingDetails(listingModel: Listing, searchAndListingTrackingInfo: ScreenCallback)

    fun markListingAsSeen(listingSeenInfo: ListingSeenInfo)

    fun updateAppIndexing(listing: Listing)
}
