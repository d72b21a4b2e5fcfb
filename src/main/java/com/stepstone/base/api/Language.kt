package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A language the server suggests: its id, name and language code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Language(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("code") val code: String = ""
)
