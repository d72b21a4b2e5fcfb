/*
 * Turns the given favourites into a list of server listing ids and posts that list as the JSON
 * body.
 */
package request

import app.network.response.StringListResponse
import app.models.SCFavouriteModel as FavouriteModel
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Sends the saved jobs kept on the device (POST favourites/sync); answers all saved ids. */
class FavouritesRequest(requestComponentsHolder: AnyRequestComponents, vararg favourites: FavouriteModel) :
    SCSimpleJsonRequest<StringListResponse>("favourites/sync", RequestMethod.POST, requestComponentsHolder, StringListResponse::class.java) {

    /**
     * Computed once at construction; when no favourites are passed, the list is empty.
     */
    private val listingIds = favourites.map { it.listingServerId }

    /**
     * The body holds only listingIds, so the other fields of the favourite models are not sent.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(mapOf("listingIds" to listingIds))
}
