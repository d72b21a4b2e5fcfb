package searchresultlist

import app.analytics.ScreenCallback
import app.models.Listing
import sorting.ListingContext

/** What the host of a result list hears from the list: scrolling and a picked sorting option. */
interface SearchResultsCallbacks {

    fun onListScrolled(dy: Int, verticalOffset: Float)

    /** The list is opened again at [listingModel], sorted by [sortingOption]. */
    fun onSortingOptionSelected(
        sortingOption: ListingContext,
        listingModel: Listing,
        searchAndListingTrackingInfo: ScreenCallback?
    )
}
