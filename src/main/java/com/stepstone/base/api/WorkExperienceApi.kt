/*
 * Jackson fills this mutable bean from the server's JSON. Unknown keys are skipped, and a key the
 * JSON leaves out keeps its default shown below.
 */
package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A work experience of the profile as the server sends it. */
@JsonIgnoreProperties(ignoreUnknown = true)
class WorkExperienceApi {

    @JsonProperty("id")
    var id: String? = null

    /**
     * The JSON key is "position", but the property is title.
     */
    @JsonProperty("position")
    var title: String = ""

    @JsonProperty("companyName")
    var company: String = ""

    @JsonProperty("startDate")
    var startDate: String = ""

    /**
     * Null when the JSON gives no end date.
     */
    @JsonProperty("endDate")
    var endDate: String? = null

    @JsonProperty("isCurrentJob")
    var isCurrentJob: Boolean = false
}
