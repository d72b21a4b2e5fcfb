/*
 * Picks the suggestion strategy for a search with no results: a single row echoing the query, or
 * no rows at all.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel.factory

import strategy.SearchResultStrategy
import toothpick.InjectConstructor

@InjectConstructor
class SCEmptySearchResultStrategyFactory {

    fun createSearchResultStrategy(shouldShowDefaultList: Boolean): SearchResultStrategy {
        // Exhaustive over Boolean, so no else branch is needed.
        return when (shouldShowDefaultList) {
            true -> SCShouldShowDefaultList()
            false -> SCShouldShowEmptyList()
        }
    }
}
