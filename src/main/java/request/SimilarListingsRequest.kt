/*
 * Asks for listings similar to one listing. The listing id is fixed into the path, while the
 * limit, user id and exclusions are added as query parameters when the base request builds the
 * URL.
 */
package request

import app.network.response.SettingsResponse
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.SCSimpleJsonRequest
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents

/** Listings like the given one (GET listings/{id}/similar). */
class SimilarListingsRequest(
    requestComponentsHolder: AnyRequestComponents,
    listingServerId: String,
    private val limit: Int,
    private val userId: String?,
    private val excludedIds: List<String>?
) : SCSimpleJsonRequest<SettingsResponse>(
    "listings/$listingServerId/similar", RequestMethod.GET, requestComponentsHolder, SettingsResponse::class.java, false
) {
    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // The limit is always added, even when it is zero.
        uriBuilder.addInt("limit", limit)
        uriBuilder.addNullableString("userId", userId)
        // The excluded ids are joined with commas into one value, so [a, b] gives exclude=a,b. A
        // null list stays null, while an empty list gives an empty string.
        uriBuilder.addNullableString("exclude", excludedIds?.joinToString(","))
    }
}
