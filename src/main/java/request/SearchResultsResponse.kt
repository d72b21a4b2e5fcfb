package request

import app.response.SearchResponse
import com.stepstone.base.network.generic.GenericResponse

/** Answer of a listing search: one page of offers with the paging counts. */
class SearchResultsResponse : GenericResponse<SearchResponse?>()
