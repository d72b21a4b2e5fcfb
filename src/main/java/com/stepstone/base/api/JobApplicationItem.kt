package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One application the user sent, as the server lists it: its id and the job applied for. */
@JsonIgnoreProperties(ignoreUnknown = true)
class JobApplicationItem {

    /** The server's id of the application; 0 while the server has none. */
    @JsonProperty("jobApplicationId")
    var id: Long = 0L

    /** The server id of the listing applied for. */
    @JsonProperty("listingId")
    var serverId: String? = null

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("companyName")
    var companyName: String = ""

    @JsonProperty("location")
    var location: String? = null

    override fun toString() = "JobApplicationItem(id=$id, serverId=$serverId, title=$title)"
}
