/*
 * Holds a language search keyword plus ids to exclude, empty by default.
 */
package app.models

data class LanguageSuggestion(
        val keyword: String,
        val excludedIds: List<String> = emptyList()
) {

    override fun toString(): String =
            "SCLanguagesSuggestionModel(keyword=$keyword, excludedIds=$excludedIds)"
}
