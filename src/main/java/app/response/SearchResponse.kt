package app.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.ApplicationItem
import com.stepstone.base.api.PageInfo
import com.stepstone.base.api.PagingInfo

/** One page of a listing search: its offers, where the page starts, and the counts. */
@JsonIgnoreProperties(ignoreUnknown = true)
class SearchResponse {

    @JsonProperty("items")
    var items: List<ApplicationItem> = emptyList()

    @JsonProperty("offset")
    var offset: Int = 0

    @JsonProperty("totalOffers")
    var totalOffers: Int = 0

    @JsonProperty("paging")
    var paging: PagingInfo? = null

    @JsonProperty("pageInfo")
    var pageInfo: PageInfo? = null
}
