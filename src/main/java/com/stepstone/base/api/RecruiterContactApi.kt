package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The recruiter to contact about a job ad, as the server sends it. */
@JsonIgnoreProperties(ignoreUnknown = true)
class RecruiterContactApi {

    @JsonProperty("firstName")
    var firstName: String? = null

    @JsonProperty("lastName")
    var lastName: String? = null

    @JsonProperty("jobTitle")
    var jobTitle: String? = null

    @JsonProperty("email")
    var email: String? = null

    @JsonProperty("phoneNumber")
    var phoneNumber: String? = null

    @JsonProperty("avatarUrl")
    var avatarUrl: String? = null
}
