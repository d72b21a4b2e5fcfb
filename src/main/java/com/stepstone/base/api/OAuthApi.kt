package com.stepstone.base.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Tokens the server issues on login, registration and refresh, with the id of the user they are for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OAuthApi(
    @JsonProperty("access_token") val accessToken: String = "",
    @JsonProperty("refresh_token") val refreshToken: String = "",
    @JsonProperty("expires_in") val expiresIn: Int? = null,
    @JsonProperty("token_type") val tokenType: String? = null,
    @JsonProperty("user_id") val userId: String? = null
)
