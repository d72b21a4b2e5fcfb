package app.repository

import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import com.stepstone.base.api.ListingApiResponse
import io.reactivex.Single as v_2

interface ListingSearchRepository {

    fun searchListings(searchParams: SearchParamsModel): v_2<SearchResultsDataModel>

    /**
     * Returns the API response type rather than an app model.
     */
    fun getListingDetails(listingServerId: String): v_2<ListingApiResponse>

    fun getResultCount(criteriaModel: SearchCriteriaModel): v_2<Int>
}
