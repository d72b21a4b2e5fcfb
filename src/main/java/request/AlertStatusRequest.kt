/*
 * Asks for one alert's status, with the alert id in the path and the country in the query.
 */
package request

import app.network.response.DetailsResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/** An alert's status (GET jobagents/{id}/status) for the stored country. */
class AlertStatusRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val country: String,
    alertId: String
) : SCSimpleJsonRequest<DetailsResponse>("jobagents/$alertId/status", RequestMethod.GET, requestComponentsHolder, DetailsResponse::class.java) {

    /**
     * Adds the stored country as the country query parameter of every status call.
     */
    override fun addQueryParameters(uriBuilder: UriBuilder) = uriBuilder.setParam("country", country)
}
