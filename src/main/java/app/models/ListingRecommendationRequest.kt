/*
 * Parameters for a recommendation request keyed by a listing's server id.
 */
package app.models

class ListingRecommendationRequest(
        val listingServerId: String,
        val limit: Int = 0,
        val userId: String? = null,
        val excludedIds: List<String>? = null
)
