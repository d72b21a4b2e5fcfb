package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A skill as the server lists it: its server id and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class QuestionItem(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String = ""
)
