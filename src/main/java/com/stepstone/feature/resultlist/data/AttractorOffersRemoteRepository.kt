/*
 * Loads recommended job offers to show as attractors in the result list. It asks the
 * recommendation repository for similar listings keyed on the cached user's id, or on the stored
 * country when there is no id. It retries once when the failure is a lost connection and wraps
 * each JobOffer as a USER_RECOMMENDATION offer item. Any error left in the chain reaches callers
 * as an empty list rather than as a failure.
 */
package com.stepstone.feature.resultlist.data

import com.android.volley.NoConnectionError
import app.resultlist.AttractorOffersRepository
import io.reactivex.Single
import listitem.AttractorPlacement
import listitem.ListItem
import app.models.JobOffer
import app.models.UserInfo
import app.repository.PreferencesStore
import app.repository.RecommendationRepository
import app.repository.UserRepository
import com.stepstone.base.network.error.SCRequestResponseError
import toothpick.InjectConstructor

@InjectConstructor
class AttractorOffersRemoteRepository(
    private val recommendationsRemoteRepository: RecommendationRepository,
    private val userRepository: UserRepository,
    private val preferencesRepository: PreferencesStore
) : AttractorOffersRepository {

    /**
     * Falls back to the country when the user or its id is null; for example, with no cached user
     * the country is sent as userId.
     */
    private val UserInfo?.searchSource: String
        get() {
            return this?.id ?: preferencesRepository.getCountry()
        }

    /**
     * No ids are ever excluded from this request.
     */
    override fun getAttractorOffers(limit: Int): Single<List<ListItem.Offer>> {
        return recommendationsRemoteRepository.getSimilarListings(
            userId = userRepository.getCachedUser().searchSource,
            limit = limit,
            excludedIds = listOf()
        )
            .retry(1) { throwable -> isNoConnectionError(throwable) }
            .map { listingModel -> listingModel.toRecommendationItems() }
            .onErrorReturn { throwable -> throwable.emptyListOnError() }
    }

    /**
     * Only an SCRequestResponseError whose volleyError is an NoConnectionError matches. Every other failure
     * returns false.
     */
    private fun isNoConnectionError(throwable: Throwable): Boolean {
        return throwable is SCRequestResponseError && throwable.volleyError is NoConnectionError
    }

    /**
     * The throwable is ignored, and every failure becomes the same empty list.
     */
    private fun Throwable.emptyListOnError() = emptyList<ListItem.Offer>()

    /**
     * Offer order is kept, and every item gets the same placement.
     */
    private fun List<JobOffer>.toRecommendationItems(): List<ListItem.Offer> {
        return map { jobOffer -> ListItem.Offer(jobOffer, AttractorPlacement.USER_RECOMMENDATION) }
    }
}
