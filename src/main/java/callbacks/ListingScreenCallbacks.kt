package callbacks

import android.app.Activity
import app.analytics.CallToActionSource
import app.models.Listing
import app.models.ListingLoadedOneTimeTrackingInfo
import com.stepstone.base.db.SearchType
import model.ListingIdentifier
import model.ListingOpenInfo

/** What a job ad screen tells the job ad shown in it: where it was opened from, and hears back when it loads. */
interface ListingScreenCallbacks {
    fun getActivity(): Activity
    fun getCallToActionSource(): CallToActionSource
    fun getCriteriaId(): Any?
    fun getSearchType(): SearchType?
    fun onListingLoaded(listing: Listing)
    fun onListingOpenRequested(listingOpenInfo: ListingOpenInfo)
    fun createDetailsModel(listing: Listing): ListingLoadedOneTimeTrackingInfo
    fun onPageScrolled(position: Int, positionOffset: Float)
    fun openListing(listingIdentifier: ListingIdentifier)
}
