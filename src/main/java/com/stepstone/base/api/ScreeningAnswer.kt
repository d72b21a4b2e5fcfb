package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The answer to one screening question, sent with an application: the option picked, the text
 * typed or the yes/no given, whichever the question asks for.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ScreeningAnswer(
    @get:JsonProperty("questionId") val questionId: String,
    @get:JsonProperty("answerId") val answerId: String? = null,
    @get:JsonProperty("text") val text: String? = null,
    @get:JsonProperty("value") val value: Boolean? = null
)
