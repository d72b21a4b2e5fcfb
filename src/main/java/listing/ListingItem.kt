package listing

import app.analytics.ScreenCallback
import app.models.Listing
import com.stepstone.base.db.SearchType
import sorting.ListingContext

/**
 * A listing as a result list hands it to the listing screen: the listing, the tracking info of the
 * list it was picked from, whether it comes from a result list, and the search it belongs to.
 */
data class ListingItem(
    val listing: Listing,
    val searchAndListingTrackingInfo: ScreenCallback?,
    val isFromResultList: Boolean,
    val sortingOption: ListingContext?,
    val criteriaId: Any?,
    val searchType: SearchType?
)
