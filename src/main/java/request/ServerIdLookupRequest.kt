package request

import app.network.response.EmptyResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Deletes an uploaded file (DELETE attachments/{serverId}). */
class ServerIdLookupRequest(serverId: String, requestComponentsHolder: AnyRequestComponents) :
    SCSimpleJsonRequest<EmptyResponse>("attachments/$serverId", RequestMethod.DELETE, requestComponentsHolder, EmptyResponse::class.java)
