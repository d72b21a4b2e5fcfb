/*
 * Search result strategy that returns no suggestions for every query, so the list is left empty.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel.factory

import strategy.SearchResultStrategy
import suggestion.AutoCompleteViewModel
import toothpick.InjectConstructor

@InjectConstructor
class SCShouldShowEmptyList : SearchResultStrategy {

    override fun getSuggestions(query: String): List<AutoCompleteViewModel> {
        return emptyList()
    }
}
