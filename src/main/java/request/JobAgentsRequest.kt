/*
 * Builds an authenticated GET of the "jobagents" endpoint, the same path DeleteJobAlertRequest
 * sends DELETE to, and parses the list as EmailAlertListResponse.
 */
package request

import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.EmailAlertListResponse

class JobAgentsRequest(
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<EmailAlertListResponse>("jobagents", RequestMethod.GET, requestComponentsHolder) {

    /**
     * The builder parameter is nullable here, and the body is empty, so a null builder is never
     * dereferenced.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder?) {}
    override fun responseClass(): Class<EmailAlertListResponse> = EmailAlertListResponse::class.java
    override fun requiresAuth(): Boolean = true

}
