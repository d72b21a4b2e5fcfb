package request

import app.network.response.EmptyResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Checks the push host (GET installation). */
class PnsRequest(
    requestComponentsHolder: AnyRequestComponents
) : SCSimpleJsonRequest<EmptyResponse>("installation", RequestMethod.GET, requestComponentsHolder, EmptyResponse::class.java, false)
