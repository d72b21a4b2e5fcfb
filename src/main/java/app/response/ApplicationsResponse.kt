/*
 * Models a set of job applications, with total and archived counts beside the item list.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.JobApplicationItem

/**
 * NON_NULL leaves null values out on serialization, but every property here is non-nullable with a
 * default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ApplicationsResponse {

    @JsonProperty("totalApplications")
    private var totalApplications: Int = 0

    @JsonProperty("totalArchivedApplications")
    private var totalArchivedApplications: Int = 0

    @JsonProperty("items")
    var items: List<JobApplicationItem> = emptyList()
        private set

}
