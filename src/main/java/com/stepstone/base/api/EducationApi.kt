package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** An education entry of the profile as the server sends it (same fields as sent on save). */
@JsonIgnoreProperties(ignoreUnknown = true)
class EducationApi {

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("field")
    var field: String? = null

    @JsonProperty("level")
    var level: String? = null

    @JsonProperty("year")
    var year: Int? = null
}
