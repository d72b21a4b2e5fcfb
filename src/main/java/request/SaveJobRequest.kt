/*
 * Posts one listing id to a path that defaults to favourites, though the caller may give another.
 * Unlike the login requests it passes no false flag, so the base request's default for that
 * argument applies.
 */
package request

import app.network.response.EmptyResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.JsonRequestBody
import com.stepstone.base.network.generic.RequestBody
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import components.AnyRequestComponents

/** Saves a listing to the user's saved jobs (POST to the saving endpoint given). */
class SaveJobRequest(
    requestComponentsHolder: AnyRequestComponents,
    private val listingServerId: String,
    path: String = "favourites"
) : SCSimpleJsonRequest<EmptyResponse>(path, RequestMethod.POST, requestComponentsHolder, EmptyResponse::class.java) {

    /**
     * Whatever the path, the body is a one-key JSON object such as {listingId: id}.
     */
    override fun createBody(): RequestBody = JsonRequestBody.of(mapOf("listingId" to listingServerId))
}
