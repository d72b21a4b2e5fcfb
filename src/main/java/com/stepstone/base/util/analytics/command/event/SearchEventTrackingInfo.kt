package com.stepstone.base.util.analytics.command.event

/**
 * What a search asked for and what it found, as search and search-result events report it.
 * filterSelections is the grouped filter selection of the search, reported as its text.
 */
data class SearchEventTrackingInfo(
    val keyword: String,
    val keywordId: String,
    val sinceDate: Long,
    val radius: Int,
    val hasFilters: Boolean,
    val filterSelections: Any?,
    val listingIds: List<String>,
    val resultCount: Long,
    val searchDuration: Long,
    val sortKey: String,
    val searchSource: String,
    val isAlertSearch: Boolean
) {

    /** The values every search event carries. */
    fun trackData(): Map<String, String> = mapOf(
        "search.keyword" to keyword,
        "search.keywordId" to keywordId,
        "search.sinceDate" to sinceDate.toString(),
        "search.radius" to radius.toString(),
        "search.hasFilters" to hasFilters.toString(),
        "search.filters" to (filterSelections?.toString() ?: ""),
        "search.listingIds" to listingIds.joinToString(","),
        "search.results" to resultCount.toString(),
        "search.duration" to searchDuration.toString(),
        "search.sort" to sortKey,
        "search.source" to searchSource,
        "search.alert" to isAlertSearch.toString()
    )
}
