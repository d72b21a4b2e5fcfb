/*
 * Navigation contract for opening search criteria or a listing. The three listing methods all take
 * a ScreenCallback and differ only in whether they also take a ListingContext or an
 * SCListingScreenEntryPoint.
 */
package app.listing

import app.models.Listing
import app.models.SearchCriteriaModel
import app.analytics.ScreenCallback
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import sorting.ListingContext

interface ListingRouter {

    fun openSearchCriteria(searchCriteria: SearchCriteriaModel)

    fun openListing(listing: Listing, callback: ScreenCallback)


    fun openListingFromContext(context: ListingContext, listing: Listing, callback: ScreenCallback)

    fun openListingWithEntryPoint(listing: Listing, callback: ScreenCallback, entryPoint: SCListingScreenEntryPoint)


}
