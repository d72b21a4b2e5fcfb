package request

import app.network.response.ProfileResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** One job application by id, with where to continue it (GET applications/{id}). */
class ServerRequest(serverId: String, requestComponentsHolder: AnyRequestComponents) :
    SCSimpleJsonRequest<ProfileResponse>("applications/$serverId", RequestMethod.GET, requestComponentsHolder, ProfileResponse::class.java)
