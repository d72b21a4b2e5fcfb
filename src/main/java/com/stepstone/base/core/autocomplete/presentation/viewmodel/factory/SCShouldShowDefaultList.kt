/*
 * Search result strategy that answers any query with exactly one suggestion: the query text itself
 * as title, tagged with the NO_SERVER_SUGGESTIONS view holder type.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel.factory

import autocomplete.SuggestionViewType
import strategy.SearchResultStrategy
import suggestion.AutoCompleteViewModel
import toothpick.InjectConstructor

@InjectConstructor
class SCShouldShowDefaultList : SearchResultStrategy {

    /**
     * An empty query still yields one row, with an empty title.
     */
    override fun getSuggestions(query: String): List<AutoCompleteViewModel> {
        return listOf(
            AutoCompleteViewModel(
                title = query,
                viewHolderType = SuggestionViewType.NO_SERVER_SUGGESTIONS
            )
        )
    }
}
