/*
 * Bundles a listing with an optional tracking callback and its source.
 */
package app.models

import app.tracking.ListingSource
import app.analytics.ScreenCallback

data class ListingSavingInfo(
        val listing: Listing,
        val searchAndListingTrackingInfo: ScreenCallback?,
        val source: ListingSource
) {

    /**
     * Printed under the SCListingSavingInfo label, and the callback may print as null.
     */
    override fun toString(): String =
            "SCListingSavingInfo(listing=$listing, searchAndListingTrackingInfo=$searchAndListingTrackingInfo, " +
                    "source=$source)"
}
