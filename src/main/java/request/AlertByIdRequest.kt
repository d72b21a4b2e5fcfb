package request

import app.network.response.DetailsResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** One alert by id (GET jobagents/{id}). */
class AlertByIdRequest(
    requestComponentsHolder: AnyRequestComponents,
    alertId: String
) : SCSimpleJsonRequest<DetailsResponse>("jobagents/$alertId", RequestMethod.GET, requestComponentsHolder, DetailsResponse::class.java)
