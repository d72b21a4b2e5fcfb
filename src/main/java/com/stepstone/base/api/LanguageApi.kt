package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A language of the profile as the server sends it; [level] is a LanguageProficiency name. */
@JsonIgnoreProperties(ignoreUnknown = true)
class LanguageApi {

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("level")
    var level: String = ""
}
