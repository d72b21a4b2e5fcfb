package app.response

import com.stepstone.base.api.ApplicationItem
import com.stepstone.base.api.PageInfo
import com.stepstone.base.api.PagingInfo

/** One page of a listing search: its offers, where it starts, the counts per section and whether it is the last. */
class SearchResponse {
    var items: List<ApplicationItem> = emptyList()
    var offset: Int = 0
    var totalOffers: Int = 0
    var paging: PagingInfo? = null
    var pageInfo: PageInfo? = null
}
