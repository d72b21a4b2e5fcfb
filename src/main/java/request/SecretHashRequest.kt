/*
 * Second step of the e-mail login that LoginRequest starts: the secret taken from the sign-in link
 * is posted, and the answer is parsed as an OAuthResponse.
 */
package request

import app.network.response.OAuthResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Trades the secret of a sign-in link for tokens (POST oauth/magiclink). */
class SecretHashRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val secretHash: String
) : SCSimpleJsonRequest<OAuthResponse>("oauth/magiclink", RequestMethod.POST, requestComponentsHolder, OAuthResponse::class.java, false) {

    /**
     * The secret is sent as it is given, under the single key secretHash.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(mapOf("secretHash" to secretHash))
}
