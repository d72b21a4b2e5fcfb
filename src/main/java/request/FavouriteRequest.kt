package request

import app.network.response.EmptyResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Removes a listing from the user's saved jobs (DELETE favourites/{id}). */
class FavouriteRequest(requestComponentsHolder: AnyRequestComponents, favouriteId: String) :
    SCSimpleJsonRequest<EmptyResponse>("favourites/$favouriteId", RequestMethod.DELETE, requestComponentsHolder, EmptyResponse::class.java)
