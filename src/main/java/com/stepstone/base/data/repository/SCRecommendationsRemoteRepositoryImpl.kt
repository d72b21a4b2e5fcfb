package com.stepstone.base.data.repository

import app.models.JobOffer
import app.models.ListingRecommendationRequest
import app.network.response.SettingsResponse
import app.repository.RecommendationRepository
import com.stepstone.base.network.error.SCRequestResponseError
import com.android.volley.NoConnectionError
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.data.mapper.OfferMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Single as v_2
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Both calls share the same offline check and response conversion.
 */
@Singleton
class SCRecommendationsRemoteRepositoryImpl
@Inject
constructor(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val connectionChecker: SCConnectionChecker,
    private val offerMapper: OfferMapper
) : RecommendationRepository {

    override fun getRecommendedListings(params: ListingRecommendationRequest): v_2<List<JobOffer>> {
        // Connectivity is checked when the method is called. When offline, it returns an error
        // wrapping NoConnectionError and builds no request.
        return if (connectionChecker.isConnected()) {
            v_2.fromCallable { createRecommendationsRequest(params) }.map {
                mapRecommendations(it)
            }
        } else {
            v_2.error(SCRequestResponseError(NoConnectionError()))
        }
    }

    override fun getSimilarListings(userId: String, limit: Int, excludedIds: List<String>?): v_2<List<JobOffer>> {
        return if (connectionChecker.isConnected()) {
            v_2.fromCallable { createUserRecommendationsRequest(userId, limit, excludedIds) }.map {
                mapUserRecommendations(it)
            }
        } else {
            v_2.error(SCRequestResponseError(NoConnectionError()))
        }
    }

    private fun createRecommendationsRequest(
        request: ListingRecommendationRequest
    ): SettingsResponse {
        val apiRequest = requestFactory.createSimilarListingsRequest(request.listingServerId, request.limit, request.userId, request.excludedIds)
        return requestManager.execute(apiRequest)
    }

    private fun createUserRecommendationsRequest(
        userId: String,
        limit: Int,
        jobOfferIdsToExclude: List<String>?
    ): SettingsResponse {
        val apiRequest = requestFactory.createUserListRequest(userId, limit, jobOfferIdsToExclude)

        return requestManager.execute(apiRequest)
    }

    private fun toDomainListings(response: SettingsResponse): List<JobOffer> {
        // A missing itemsResponse or items list gives an empty result, not an error.
        val items = response.data?.items ?: emptyList()
        // Every item's source is set to "main" before mapping, changing the response objects in
        // place.
        items.forEach({ item -> item.section = "main" })
        return items.map {
            Timber.d("User Recommendations loading listing: " + it.id)
            offerMapper.mapOffer(it)
        }
    }

    private fun mapRecommendations(response: SettingsResponse): List<JobOffer> {
        return toDomainListings(response)
    }

    private fun mapUserRecommendations(response: SettingsResponse): List<JobOffer> {
        return toDomainListings(response)
    }

}
