/*
 * Sends an e-mail and password login; the path and the username go to LoginRequest, and only the
 * body is built here.
 */
package request

import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import components.AnyRequestComponents

/** Login with e-mail and password (POST oauth/token); answers the tokens. */
class CredentialsLoginRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val username: String,
    private val password: String,
    private val loginFlow: String
) : LoginRequest(requestComponentsHolder, username, "oauth/token") {

    /**
     * Builds the JSON body from the three constructor values.
     */
    override fun createBody(): RequestBody =
        JsonRequestBody.of(mapOf("username" to username, "password" to password, "flow" to loginFlow))
}
