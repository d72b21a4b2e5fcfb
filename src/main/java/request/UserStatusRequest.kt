/*
 * Builds a POST to "users/status" that sends one email address in the body and parses the reply as
 * ConfigResponse.
 */
package request

import body.UserStatusBody
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.ConfigResponse

/**
 * requiresAuth is not overridden, so whether the call is authenticated is left to the base class.
 */
class UserStatusRequest (
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val email : String
) : SCResponseJsonRequest<ConfigResponse>(String.format("users/status", email),
    RequestMethod.POST, requestComponentsHolder) {

  override fun addQueryParameters(uriBuilder: UriBuilder?) = Unit

  override fun createBody() : RequestBody {
      return UserStatusBody(email)
  }

  /**
   * The content type is set here explicitly as "application/json", while the other requests leave
   * it to the base class.
   */
  override fun contentType() : String {
    return "application/json"
  }

  override fun responseClass(): Class<ConfigResponse> = ConfigResponse::class.java
}
