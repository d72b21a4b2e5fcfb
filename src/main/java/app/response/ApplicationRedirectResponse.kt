/*
 * Reads a job application id and a redirect URL from JSON; both stay null when their keys are
 * absent.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty

class ApplicationRedirectResponse {

    @JsonProperty("jobApplicationId")
    var jobApplicationId: String? = null
        private set

    @JsonProperty("redirectUrl")
    var redirectUrl: String? = null
        private set

}
