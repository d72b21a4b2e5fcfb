package filters

/**
 * The filters a search has selected, grouped by filter key: each group holds the selected values
 * and their titles in the same order.
 */
data class ListingApiModel(val selection: Map<String, FilterGroup>) {

    data class FilterGroup(val values: List<String>, val titles: List<String?>)
}
