/*
 * Declares two recommendation lookups that each emit a JobOffer list once. The similar lookup
 * takes a limit and an exclusion list that may be null.
 */
package app.repository

import app.models.JobOffer
import app.models.ListingRecommendationRequest
import io.reactivex.Single

interface RecommendationRepository {

    fun getRecommendedListings(params: ListingRecommendationRequest): Single<List<JobOffer>>

    fun getSimilarListings(userId: String, limit: Int, excludedIds: List<String>?): Single<List<JobOffer>>
}
