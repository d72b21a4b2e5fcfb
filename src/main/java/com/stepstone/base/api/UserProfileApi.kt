/*
 * Reads the account details from JSON, skipping unknown keys. Missing keys leave id, names and
 * e-mail empty, the other text fields null, and letRecruiterFindMe false.
 */
package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The user's account details as the server sends them. */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserProfileApi {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("firstName")
    var firstName: String = ""

    @JsonProperty("lastName")
    var lastName: String = ""

    @JsonProperty("email")
    var email: String = ""

    @JsonProperty("letRecruiterFindMe")
    var letRecruiterFindMe: Boolean = false

    @JsonProperty("phoneNumber")
    var phoneNumber: String? = null

    @JsonProperty("profileSummary")
    var profileSummary: String? = null

    @JsonProperty("dateUpdated")
    var dateUpdated: String? = null

    @JsonProperty("jobTitle")
    var jobTitle: String? = null

    /**
     * Education level, salary range and salary period come as numbers rather than text; a missing
     * one stays null.
     */
    @JsonProperty("educationLevel")
    var educationLevel: Int? = null

    @JsonProperty("salaryRange")
    var salaryRange: Int? = null

    @JsonProperty("salaryPeriod")
    var salaryPeriod: Int? = null
}
