package suggestion

import autocomplete.SuggestionViewType

/**
 * One row of the autocomplete list: the suggestion's text with its category and value, and the
 * kind of row that shows it. [highlightedText] is the title with the typed query marked.
 */
class AutoCompleteViewModel(
    val title: CharSequence = "",
    val category: String? = null,
    val value: String? = null,
    val viewHolderType: SuggestionViewType,
    val id: String = ""
) {
    var highlightedText: CharSequence = title
}
