package app.repository

import app.models.JobOffer
import app.models.ListingRecommendationRequest
import io.reactivex.Single as v_2

interface RecommendationRepository {

    fun getRecommendedListings(params: ListingRecommendationRequest): v_2<List<JobOffer>>

    /**
     * Unlike getRecommendedListings, this takes plain arguments instead of a request object.
     */
    fun getSimilarListings(userId: String, limit: Int, excludedIds: List<String>?): v_2<List<JobOffer>>
}
