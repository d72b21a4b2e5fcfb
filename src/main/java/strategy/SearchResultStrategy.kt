package strategy

import suggestion.AutoCompleteViewModel

/** What the autocomplete list shows for a typed query that the server has no suggestions for. */
interface SearchResultStrategy {

    fun getSuggestions(query: String): List<AutoCompleteViewModel>
}
