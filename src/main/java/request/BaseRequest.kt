package request

import app.network.response.ConfigResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Whether the server is up (GET status). */
class BaseRequest(
    requestComponentsHolder: AnyRequestComponents
) : SCSimpleJsonRequest<ConfigResponse>("status", RequestMethod.GET, requestComponentsHolder, ConfigResponse::class.java, false)
