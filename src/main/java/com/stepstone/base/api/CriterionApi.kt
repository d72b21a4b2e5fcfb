package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One criterion (a location, a sector or a filter) as the server lists it: the id searches take and its text. */
@JsonIgnoreProperties(ignoreUnknown = true)
class CriterionApi {

    @JsonProperty("value")
    var value: String = ""

    @JsonProperty("label")
    var label: String = ""
}
