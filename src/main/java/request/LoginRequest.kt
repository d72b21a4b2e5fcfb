package request

import app.network.response.OAuthResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/**
 * Login by e-mail alone: the server mails a sign-in link (POST users/magiclink). Subclasses log in
 * on other paths with more credentials.
 */
open class LoginRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val email: String,
    path: String = "users/magiclink"
) : SCSimpleJsonRequest<OAuthResponse>(path, RequestMethod.POST, requestComponentsHolder, OAuthResponse::class.java, false) {

    override fun createBody(): RequestBody = JsonRequestBody.of(mapOf("email" to email))
}
