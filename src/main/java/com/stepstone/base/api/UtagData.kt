package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Tracking data the server sends with a created alert: the events it raised and their source.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UtagData(
    @JsonProperty("events") val events: List<String>? = null,
    @JsonProperty("source") val source: String? = null
)

/**
 * Whether creating the alert also created the candidate's account: an event naming an account
 * creation. No data gives false.
 */
fun UtagData?.isCandidateEventAccountCreated(): Boolean =
    this?.events?.any { it.contains("account", true) && it.contains("creat", true) } ?: false
