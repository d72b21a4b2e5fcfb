package ia

import sorting.ListingContext

/** The orders a result list can be sorted in, as offered to the user. */
interface SortingOptionsProvider {

    fun getSortingOptions(): List<ListingContext>
}
