package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import response.FiltersResponse

/** One search filter as the server sends it: its name with its values and their listing counts. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiFilter(
    @JsonProperty("name") val name: String = "",
    @JsonProperty("values") val values: List<FiltersResponse.FilterOption> = emptyList()
)
