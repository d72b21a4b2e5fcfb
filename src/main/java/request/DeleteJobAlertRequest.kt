/*
 * Builds an authenticated DELETE on the "jobagents" endpoint that removes one alert, named by the
 * jobAgentId query parameter, and expects an EmptyResponse.
 */
package request

import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import app.network.response.EmptyResponse

class DeleteJobAlertRequest(
        requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
        private val alertId: String
) : SCResponseJsonRequest<EmptyResponse>("jobagents", RequestMethod.DELETE, requestComponentsHolder) {
    companion object DeleteJobAlertRequestCompanion
    /**
     * The alert id travels as a query parameter rather than in the path, so the path stays the
     * same "jobagents" that JobAgentsRequest reads with GET.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) {
        uriBuilder.addString("jobAgentId", alertId)
    }

    override fun responseClass(): Class<EmptyResponse> = EmptyResponse::class.java
    override fun requiresAuth(): Boolean = true
}
