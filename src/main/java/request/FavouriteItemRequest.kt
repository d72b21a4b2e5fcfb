package request

import app.network.response.StringListResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** The ids of the user's saved jobs (GET favourites/ids). */
class FavouriteItemRequest(requestComponentsHolder: AnyRequestComponents) :
    SCSimpleJsonRequest<StringListResponse>("favourites/ids", RequestMethod.GET, requestComponentsHolder, StringListResponse::class.java)
