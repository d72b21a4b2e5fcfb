package callbacks

import app.models.Listing
import app.models.ListingInfo
import app.models.ListingLoadedOneTimeTrackingInfo
import com.stepstone.base.db.SearchType

/**
 * A home tab screen that lists listings: its bottom navigation item, its first load, the search
 * type its listings count as, and the updates of single listings shown in it.
 */
interface ScreenListener {
    fun getMenuItemId(): Int?
    fun loadInitialData()
    fun getSearchType(): SearchType
    fun setInfo(info: ListingInfo)
    fun updateListing(listing: Listing, shouldInvalidateCachedLogo: Boolean)
    fun onListingSaved(listing: Listing)
    fun getListingTrackingInfo(listing: Listing): ListingLoadedOneTimeTrackingInfo
    fun getSavedState(): Any?
}
