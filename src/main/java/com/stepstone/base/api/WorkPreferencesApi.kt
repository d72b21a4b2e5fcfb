package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The work preferences of the profile as the server sends them: job titles and job locations. */
@JsonIgnoreProperties(ignoreUnknown = true)
class WorkPreferencesApi {

    @JsonProperty("jobTitles")
    var preferences: List<Item>? = null

    @JsonProperty("jobLocations")
    var otherPreferences: List<Item>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Item {
        @JsonProperty("id")
        var id: Int = 0

        @JsonProperty("name")
        var name: String = ""
    }
}
