package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Where a result page stands in the whole result. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PageInfo {

    /** No page follows this one. */
    @JsonProperty("isLast")
    var isLast: Boolean = false
}
