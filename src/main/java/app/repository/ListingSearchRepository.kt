/*
 * Declares three search calls, each a Single: results for a SearchParamsModel, a raw
 * ListingApiResponse for one server id, and an Int count for a SearchCriteriaModel.
 */
package app.repository

import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import com.stepstone.base.api.ListingApiResponse
import io.reactivex.Single

interface ListingSearchRepository {

    fun searchListings(searchParams: SearchParamsModel): Single<SearchResultsDataModel>

    fun getListingDetails(listingServerId: String): Single<ListingApiResponse>

    fun getResultCount(criteriaModel: SearchCriteriaModel): Single<Int>
}
