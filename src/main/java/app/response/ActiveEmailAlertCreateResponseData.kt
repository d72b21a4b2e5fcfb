/*
 * Carries the parsed reply to an email alert creation, binding each JSON key to a typed property;
 * absent keys leave the Int fields at 0 and the rest null.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, its equals, hashCode and copy cover all seven properties.
 */
data class ActiveEmailAlertCreateResponseData(

    @JsonProperty("candidate__candidate_id")
    val candidateId: Int = 0,

    @JsonProperty("jobagent__events")
    val jobAgentEvents: List<String>? = null,

    @JsonProperty("jobagent__ja_id")
    val jobAgentId: Int = 0,

    @JsonProperty("jobagent__ja_source")
    val jobAgentSource: String? = null,

    @JsonProperty("jobagent__selected_criteria")
    val jobAgentSelectedCriteria: String? = null,

    @JsonProperty("jobagent__subscription_form_type")
    val jobAgentSubscriptionFormType: String? = null,

    @JsonProperty("jobagent__traffic_source")
    val jobAgentTrafficSource: String? = null

)
