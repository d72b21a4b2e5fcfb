/*
 * Fetches one page of search results. It issues the request, retries once only on a no-connection
 * failure, and maps the network response to a SearchResultsDataModel. Regional-extended and
 * recommended offers are dropped when the params ask for main-section offers only. Other errors
 * pass through to the caller.
 */
package com.stepstone.feature.resultlist.data

import com.android.volley.NoConnectionError
import com.stepstone.base.data.mapper.SCSearchResponseDataMapper
import io.reactivex.Single
import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import request.SearchResultsResponse as NetworkResponse
import app.response.SearchResponse
import com.stepstone.base.network.error.SCRequestResponseError
import toothpick.InjectConstructor

@InjectConstructor
class SearchResultsDataNetworkRepository(
    private val requestIssuer: SearchRequestIssuer,
    private val searchResponseDataMapper: SCSearchResponseDataMapper
) {

    /**
     * retry(1) resubscribes at most once, and only when isNoConnectionError is true; a second
     * failure is passed on.
     */
    fun fetchSearchResults(params: SearchParamsModel): Single<SearchResultsDataModel> {
        return requestIssuer.requestSearch(params)
            .retry(1) { throwable -> isNoConnectionError(throwable) }
            .map { networkResponse -> mapResponse(networkResponse) }
            .map { response -> resetResultsIfNeeded(params, response) }
    }

    /**
     * Example: with the flag set, a response with 5 recommended offers comes back with an empty
     * list and a size of 0 for both extra sections; all other fields are copied unchanged.
     */
    private fun resetResultsIfNeeded(
        searchParams: SearchParamsModel,
        it: SearchResultsDataModel
    ) = if (searchParams.shouldRequestOffersFromMainSectionOnly) {
        it.copy(
            regionalExtendedOffers = emptyList(),
            recommendedOffers = emptyList(),
            allRegionalExtendedOffersSize = 0,
            allRecommendedOffersSize = 0
        )
    } else {
        it
    }

    /**
     * Only an SCRequestResponseError wrapping an NoConnectionError volley error matches. Other failures return
     * false.
     */
    private fun isNoConnectionError(throwable: Throwable): Boolean {
        return throwable is SCRequestResponseError && throwable.volleyError is NoConnectionError
    }

    /**
     * The cast expects the response data to be a SearchResponse; anything else throws
     * ClassCastException, which the map step turns into an error of the Single.
     */
    private fun mapResponse(networkResponse: NetworkResponse): SearchResultsDataModel {
        return searchResponseDataMapper.transform(networkResponse.data as SearchResponse)
    }
}
