package suggestion

/** Clicks on autocomplete rows: a whole row picks its suggestion, its arrow copies the text into the input. */
interface SuggestionListener {

    fun onTitleSelected(title: String)

    fun onItemSelected(autoCompleteViewModel: AutoCompleteViewModel)
}
