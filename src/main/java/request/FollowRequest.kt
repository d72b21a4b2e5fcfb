package request

import app.network.response.EventResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** The user's job applications (GET applications). */
class FollowRequest(requestComponentsHolder: AnyRequestComponents) :
    SCSimpleJsonRequest<EventResponse>("applications", RequestMethod.GET, requestComponentsHolder, EventResponse::class.java)
