package request

import app.network.response.FilterResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** The user's skills (GET users/skills). */
class SimpleRequest(
    requestComponentsHolder: AnyRequestComponents
) : SCSimpleJsonRequest<FilterResponse>("users/skills", RequestMethod.GET, requestComponentsHolder, FilterResponse::class.java)
