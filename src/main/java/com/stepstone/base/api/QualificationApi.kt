package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One entry of the server's dictionary of education qualifications (levels). */
@JsonIgnoreProperties(ignoreUnknown = true)
class QualificationApi {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("name")
    var name: String = ""
}
