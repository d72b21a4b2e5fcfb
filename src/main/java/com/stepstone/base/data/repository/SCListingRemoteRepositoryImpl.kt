/*
 * Runs listing detail, search and result-count requests over the network through the request
 * factory and manager. Each method checks connectivity when it is called, not when the result is
 * subscribed to. Offline, it returns a failed Single wrapping NoConnectionError. Online, building
 * and executing the request run lazily inside fromCallable and map on the subscriber's scheduler.
 */
package com.stepstone.base.data.repository

import com.android.volley.NoConnectionError
import com.stepstone.base.api.ListingApiResponse
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.data.mapper.SCSearchResponseDataMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.error.SCRequestResponseError
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import app.repository.ListingSearchRepository

@Singleton
class SCListingRemoteRepositoryImpl @Inject constructor(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val connectionChecker: SCConnectionChecker,
    private val searchResponseDataMapper: SCSearchResponseDataMapper
) : ListingSearchRepository {

    override fun getListingDetails(listingServerId: String): Single<ListingApiResponse> =
        if (!connectionChecker.isConnected()) {
            Single.error(SCRequestResponseError(NoConnectionError()))
        } else {
            // Building the request inside fromCallable means an exception from the factory fails
            // the Single instead of being thrown to the caller.
            Single.fromCallable {
                requestFactory.createListingRequest(listingServerId)
            }.map {
                // executeRequest returns its response directly inside map, so an exception it
                // throws becomes the Single's error.
                requestManager.executeRequest(it).data
            }
        }

    override fun searchListings(searchParams: SearchParamsModel): Single<SearchResultsDataModel> = if (!connectionChecker.isConnected()) {
        Single.error(SCRequestResponseError(NoConnectionError()))
    } else {
        Single.fromCallable {
            requestFactory.createSearchRequestFromParams(searchParams)
        }.map {
            requestManager.executeRequest(it)
        }.map {
            // data is asserted non-null here, so a response without data fails the Single with a
            // NullPointerException.
            searchResponseDataMapper.transform(it.data!!)
        }
    }

    override fun getResultCount(criteriaModel: SearchCriteriaModel): Single<Int> = if (!connectionChecker.isConnected()) {
        Single.error(SCRequestResponseError(NoConnectionError()))
    } else {
        Single.fromCallable {
            requestFactory.createCriteriaRequest(criteriaModel)
        }.map {
            // Only the count field of the response is kept; the rest of the data is discarded.
            requestManager.executeRequest(it).data.count
        }
    }
}
