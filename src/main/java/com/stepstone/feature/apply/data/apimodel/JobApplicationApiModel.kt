package com.stepstone.feature.apply.data.apimodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The server's answer to a sent job application: its id, and where to go next, if anywhere. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JobApplicationApiModel(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("redirectUrl") val redirectUrl: String? = null
)
