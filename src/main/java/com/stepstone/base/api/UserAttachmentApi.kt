/*
 * Reads one profile file from JSON, skipping unknown keys; missing keys leave name empty, size 0
 * and the rest null.
 */
package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A file of the user's profile as the server sends it. */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserAttachmentApi {

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("type")
    var type: String? = null

    /**
     * Left at 0 when the server sends no size.
     */
    @JsonProperty("size")
    var size: Long = 0L

    @JsonProperty("createdAt")
    var createdAt: String? = null

    @JsonProperty("status")
    var status: String? = null
}
