package app.resultlist

import listitem.ListItem

/**
 * One composed page of the result list: its rows, the main-offer total, the page index and
 * whether it is the last page.
 */
data class SearchResult(
    val items: List<ListItem>,
    val totalCount: Long,
    val offset: Int,
    val isLastPage: Boolean,
    val state: ResultListState = ResultListState.Offers
)
