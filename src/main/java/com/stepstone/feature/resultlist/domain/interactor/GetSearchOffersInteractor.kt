/*
 * Gives search-result access through one repository: it fetches results for given params, returns
 * the last results, or clears the repository cache. Each call returns the repository's result
 * unchanged, with no transformation or error handling of its own.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.models.SearchParamsModel
import app.models.SearchResultsDataModel
import io.reactivex.Single
import app.resultlist.SearchResultsDataRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetSearchOffersInteractor(private val searchResultsRepository: SearchResultsDataRepository) {

    fun searchOffers(model: SearchParamsModel): Single<SearchResultsDataModel> {
        return searchResultsRepository.fetchSearchResults(model)
    }

    /**
     * Unlike searchOffers, this takes no params and reads the repository's getLastSearchResults.
     */
    fun getSearchOffers(): Single<SearchResultsDataModel> {
        return searchResultsRepository.getLastSearchResults()
    }

    fun clearSearchResults() {
        searchResultsRepository.clearCache()
    }
}
