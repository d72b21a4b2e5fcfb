package response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.ApiFilter
import com.stepstone.base.network.generic.GenericResponse

/**
 * The search filters the server offers: each filter's name with its values and how many listings
 * have each value.
 */
class FiltersResponse : GenericResponse<FiltersResponse.Filters?>() {

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Filters(@JsonProperty("filters") val filters: List<ApiFilter> = emptyList())

    @JsonIgnoreProperties(ignoreUnknown = true)
    class FilterOption(
        @JsonProperty("value") val value: String = "",
        @JsonProperty("count") val count: Int = 0
    )
}
