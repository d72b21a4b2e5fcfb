package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** How many offers a search found in all, and in each section. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PagingInfo {

    @JsonProperty("totalOffers")
    var totalOffers: Int = 0

    @JsonProperty("mainOffersSize")
    var mainOffersSize: Int = 0

    @JsonProperty("regionalOffersSize")
    var regionalOffersSize: Int = 0

    @JsonProperty("recommendedOffersSize")
    var recommendedOffersSize: Int = 0
}
