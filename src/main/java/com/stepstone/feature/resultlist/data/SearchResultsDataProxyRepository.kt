package com.stepstone.feature.resultlist.data

import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import app.resultlist.SearchResultsDataRepository
import io.reactivex.Single
import toothpick.InjectConstructor

/**
 * Proxy repository which merges network and local data sources into one.
 */
@InjectConstructor
class SearchResultsDataProxyRepository(
    private val localRepository: SearchResultsDataLocalRepository,
    private val networkRepository: SearchResultsDataNetworkRepository
) : SearchResultsDataRepository {

    /**
     * Only a successful network fetch writes the cache, so a failed request leaves earlier cached
     * results in place.
     */
    override fun fetchSearchResults(params: SearchParamsModel): Single<SearchResultsDataModel> =
        networkRepository.fetchSearchResults(params).doOnSuccess { localRepository.updateCache(params, it) }

    /**
     * A failing or empty local read yields an empty SearchResultsDataModel instead of an error.
     */
    override fun getLastSearchResults(): Single<SearchResultsDataModel> =
        localRepository.getData().onErrorReturnItem(SearchResultsDataModel()).toSingle(SearchResultsDataModel())

    override fun clearCache() = localRepository.clearCache()
}
