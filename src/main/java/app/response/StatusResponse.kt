/*
 * Holds a status string from JSON; reading it before binding throws
 * UninitializedPropertyAccessException.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty

class StatusResponse {

    @JsonProperty("status")
    lateinit var status: String
}
