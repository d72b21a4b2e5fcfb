/*
 * Builds an authenticated PUT to "users/profile" that sends a first and last name in the body and
 * expects an EmptyResponse. UserProfileRequest reads the same path with GET.
 */
package request

import body.UpdateUserProfileBody
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.EmptyResponse

class UpdateUserProfileRequest(
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
        private val firstName: String,
        private val lastName: String
) : SCResponseJsonRequest<EmptyResponse>("users/profile", RequestMethod.PUT, requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}
    /**
     * Both names are non-null Strings passed to the body in constructor order, and nothing here
     * checks them for blank values.
     */
    override fun createBody(): RequestBody = UpdateUserProfileBody(firstName, lastName)
    override fun responseClass(): Class<EmptyResponse> = EmptyResponse::class.java
    override fun requiresAuth(): Boolean = true
}
