/*
 * Holds the parsed reply to an alert creation; absent string keys default to an empty string and
 * utagData to null.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.UtagData

/**
 * The JSON key id maps to jobAgentId.
 */
data class SCAlertCreateResponseData(

    @JsonProperty("alertId")
    val alertId: String? = "",

    @JsonProperty("id")
    val jobAgentId: String? = "",

    @JsonProperty("pendingId")
    val pendingId: String? = "",

    @JsonProperty("newAccount")
    val newAccount: Boolean = false,

    @JsonProperty("utagData")
    val utagData: UtagData? = null

)
