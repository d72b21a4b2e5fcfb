package listitem

/** A row of the languages list: its view type, and the language shown unless it is the empty row. */
data class LanguageListItem<T>(val viewType: Int, val model: T? = null)
