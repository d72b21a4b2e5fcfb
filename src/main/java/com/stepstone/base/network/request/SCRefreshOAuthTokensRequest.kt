/*
 * A POST that sends the refresh token and a magic-link flag as JSON and parses the answer as
 * OAuthResponse, with false passed as the base request's last constructor argument.
 */
package com.stepstone.base.network.request

import app.network.response.OAuthResponse
import app.repository.PreferencesStore
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents
import javax.inject.Inject

/**
 * Trades a refresh token for new tokens (POST oauth/refresh).
 */
class SCRefreshOAuthTokensRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val refreshToken: String,
    private val fromMagicLink: Boolean = false
) : SCSimpleJsonRequest<OAuthResponse>("oauth/refresh", RequestMethod.POST, requestComponentsHolder, OAuthResponse::class.java, false) {

    /**
     * Set by field injection, not by the constructor; as a lateinit it throws
     * UninitializedPropertyAccessException if read before the injector has run on this instance.
     */
    @Inject
    lateinit var preferencesRepository: PreferencesStore

    /**
     * Two keys: refresh_token carries the token exactly as given, and magicLink carries the flag,
     * which is false unless the caller sets it.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(
        mapOf("refresh_token" to refreshToken, "magicLink" to fromMagicLink)
    )
}
