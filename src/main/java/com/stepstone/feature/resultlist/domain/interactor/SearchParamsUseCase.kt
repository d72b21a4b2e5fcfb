/*
 * Reads and writes search parameters, criteria and sorting through the injected user session
 * store, with each method forwarding to a single store call. Criteria reads never return null, and
 * criteria writes always mark the filters as unchanged.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.models.FilterChangeResult
import app.models.SearchCriteriaModel
import app.models.SearchParamsModel
import app.repository.UserSessionStore
import sorting.ListingContext
import toothpick.InjectConstructor

@InjectConstructor
class SearchParamsUseCase(private val searchParamsRepository: UserSessionStore) {

    /**
     * Forwards the page number to the store's setLoginAttempts.
     */
    fun setPage(i: Int) {
        searchParamsRepository.setLoginAttempts(i)
    }

    fun getSearchParams(): SearchParamsModel {
        return searchParamsRepository.getState()
    }

    fun getSearchStatus(): FilterChangeResult {
        return searchParamsRepository.getSortOrder()
    }

    fun getCriteria(): SearchCriteriaModel {
        // A missing current search yields a fresh default SearchCriteriaModel instead of null.
        return searchParamsRepository.getCurrentSearch() ?: SearchCriteriaModel()
    }

    fun updateCriteria(newCriteria: SearchCriteriaModel) {
        // SAME_FILTERS is passed on every update, whatever changed in the new criteria.
        searchParamsRepository.setCurrentSearch(
            criteria = newCriteria,
            sort = FilterChangeResult.SAME_FILTERS
        )
    }

    fun updateSorting(sorting: ListingContext) {
        searchParamsRepository.setListingContext(sorting)
    }

    fun isFiltersApplied(): Boolean {
        // Reports the store's isSearchActive value.
        return searchParamsRepository.isSearchActive()
    }
}
