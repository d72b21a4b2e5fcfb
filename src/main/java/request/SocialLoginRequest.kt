/*
 * Logs in with a token from a social provider. It passes the same false flag as the other login
 * calls, and the answer is parsed as a RegionResponse.
 */
package request

import app.network.response.RegionResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Login with a social provider's token (POST oauth/social); answers a SocialLoginResponse. */
class SocialLoginRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val provider: String,
    private val token: String
) : SCSimpleJsonRequest<RegionResponse>("oauth/social", RequestMethod.POST, requestComponentsHolder, RegionResponse::class.java, false) {

    /**
     * The provider name and the token are posted as two keys of one JSON object, such as
     * {provider: p, token: t}; neither is checked.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(mapOf("provider" to provider, "token" to token))
}
