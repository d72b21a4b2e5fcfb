/*
 * Fetches the number of main offers for a search. The criteria become search params, the listings
 * search repository returns results, and ListingCountMapper keeps only the total as an Int. Null
 * criteria yield a Single that fails with IllegalArgumentException rather than a thrown exception.
 */
package com.stepstone.base.domain.interactor

import app.models.SearchCriteriaModel
import com.stepstone.base.util.rx.SCRxFactory
import constants.SearchConstants
import executor.PostExecutionThread
import executor.ThreadExecutor
import javax.inject.Inject
import app.models.SearchParamsModel
import app.repository.ListingSearchRepository as ListingsFromApiRepository
import usecase.SingleUseCase as CheckAlertValidityUseCase
import io.reactivex.Single

class SCGetMainListingCountUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val listingsFromApiRepository: ListingsFromApiRepository
) : CheckAlertValidityUseCase<Int, SearchCriteriaModel>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread,
    rxFactory = rxFactory
) {
    /**
     * The search result is only mapped, so the Single emits the count once for each subscription
     * and any search error passes through unchanged.
     */
    override fun buildUseCaseSingle(params: SearchCriteriaModel?) = params?.let {
        // The search always loads the first page with the default sort; only the count is kept.
        listingsFromApiRepository
            .searchListings(
                SearchParamsModel(
                    searchCriteriaModel = it,
                    pageToLoad = 0,
                    sortKey = SearchConstants.getSortBy(),
                    sortOrder = SearchConstants.getSortOrder(),
                    shouldRequestOffersFromMainSectionOnly = false
                )
            ).map(ListingCountMapper)
    } ?: Single.error(IllegalArgumentException("Params shouldn't be null"))
}
