/*
 * Builds the call that registers a new user. The four constructor strings are held until the base
 * request asks for its body. It passes the same false flag to SCSimpleJsonRequest as LoginRequest
 * and SecretHashRequest do.
 */
package request

import app.network.response.OAuthResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Registers a user (POST users/register); answers the tokens of the new account. */
class RegistrationRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val flow: String
) : SCSimpleJsonRequest<OAuthResponse>("users/register", RequestMethod.POST, requestComponentsHolder, OAuthResponse::class.java, false) {

    /**
     * All four values go into one flat JSON object under fixed keys: email, firstName, lastName
     * and flow. None is checked, so an empty name is sent as it is.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(
        mapOf("email" to email, "firstName" to firstName, "lastName" to lastName, "flow" to flow)
    )
}
