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
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SCRecommendationsRemoteRepositoryImpl
@Inject
constructor(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val connectionChecker: SCConnectionChecker,
    private val offerMapper: OfferMapper
) : RecommendationRepository {

    override fun getRecommendedListings(params: ListingRecommendationRequest): Single<List<JobOffer>> {
        // Connectivity is read when the Single is built, not when it is subscribed, so a later
        // subscription still uses this earlier result.
        return if (connectionChecker.isConnected()) {
            Single.fromCallable { createRecommendationsRequest(params) }.map {
                mapRecommendations(it)
            }
        } else {
            Single.error(SCRequestResponseError(NoConnectionError()))
        }
    }

    override fun getSimilarListings(userId: String, limit: Int, excludedIds: List<String>?): Single<List<JobOffer>> {
        return if (connectionChecker.isConnected()) {
            Single.fromCallable { createUserRecommendationsRequest(userId, limit, excludedIds) }.map {
                mapUserRecommendations(it)
            }
        } else {
            Single.error(SCRequestResponseError(NoConnectionError()))
        }
    }

    private fun createRecommendationsRequest(
        request: ListingRecommendationRequest
    ): SettingsResponse {
        // Passes the listing server id, limit, user id and excluded ids in this order.
        val apiRequest = requestFactory.createSimilarListingsRequest(request.listingServerId, request.limit, request.userId, request.excludedIds)
        return requestManager.execute(apiRequest)
    }

    private fun createUserRecommendationsRequest(
        userId: String,
        limit: Int,
        jobOfferIdsToExclude: List<String>?
    ): SettingsResponse {
        // A null exclusion list is passed on unchanged.
        val apiRequest = requestFactory.createUserListRequest(userId, limit, jobOfferIdsToExclude)

        return requestManager.execute(apiRequest)
    }

    private fun toDomainListings(response: SettingsResponse): List<JobOffer> {
        // A response without data gives an empty list, so the Single succeeds with no offers
        // rather than failing.
        val items = response.data?.items ?: emptyList()
        // Mutates each response item so it carries the section "main" before offerMapper converts
        // it.
        items.forEach({ item -> item.section = "main" })
        return items.map {
            Timber.d("User Recommendations loading listing: " + it.id)
            offerMapper.mapOffer(it)
        }
    }

    // Both response paths run the same conversion.
    private fun mapRecommendations(response: SettingsResponse): List<JobOffer> {
        return toDomainListings(response)
    }

    private fun mapUserRecommendations(response: SettingsResponse): List<JobOffer> {
        return toDomainListings(response)
    }

}
