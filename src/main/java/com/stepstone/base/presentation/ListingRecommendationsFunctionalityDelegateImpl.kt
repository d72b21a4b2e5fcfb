/*
 * Fetches recommendation offers for one listing, runs them through the persisted-info use case,
 * drops those whose apply status is active and hands a capped list to a UI callback.
 * loadRecommendations starts the fetch, and RecommendationsSubscriber stores the raw result and
 * then calls requestPersistedInfo and filterAndDeliver. It also subscribes to saved-offer updates,
 * which return through onStatusLoaded and repeat the same lookup and filter. These paths share the
 * recommendations list, the callback and listingServerId. Tracking needs loadRecommendations to
 * have passed its gate first, and release stops delivery by clearing the callback.
 */
package com.stepstone.base.presentation

import app.contracts.FeatureResolver
import app.drawable2.IntegerResources
import app.features.FeatureFlag
import app.logging.Logger
import app.models.JobOffer
import app.models.Listing
import app.models.ListingRecommendationRequest
import app.repository.ListingAnalyticsTracker
import app.repository.UserRepository
import app.analytics.ScreenCallback
import app.tracking.TrackingSource
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.core.common.extension.formatPosition
import com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase
import com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.analytics.command.event.RecommendationClickedEvent
import com.stepstone.base.util.rx.BaseSingleObserver as ResultSingleObserver
import toothpick.InjectConstructor

@InjectConstructor
class ListingRecommendationsFunctionalityDelegateImpl constructor(private val fetchListingRecommendationsUseCase: SCFetchListingRecommendationsUseCase,
                                                                  private val featureResolver: FeatureResolver,
                                                                  private val getPersistedInfoForOffersUseCase: SCGetPersistedInfoForOffersUseCase,
                                                                  private val savingOnListFunctionalityDelegate: SCSavingOfferOnListFunctionalityDelegateImpl,
                                                                  private val pendingApplicationListFunctionalityDelegate: SCPendingApplicationListFunctionalityDelegateImpl,
                                                                  private val eventTrackingRepository: ListingAnalyticsTracker,
                                                                  private val userRepository: UserRepository,
                                                                  resourcesRepository: SCResourcesRepository,
                                                                  private val sessionUtil: SCSessionUtil) : RecommendationsFunctionalityDelegate, OfferSavedStatusHandler.OfferSavedStatusCallback {

    /**
     * Set by loadRecommendations and cleared by release; while null, notifyListener drops results
     * silently through the safe call.
     */
    private var onRecommendationsReady: ((List<JobOffer>) -> Unit)? = null
    /**
     * Prevents a second fetch while the first is pending; nothing in this class resets it, so this
     * instance never fetches again.
     */
    private var fetchRequested: Boolean = false
    /**
     * Read by trackSimilarListingsShown; tracking before loadRecommendations has passed its gate
     * makes Kotlin throw UninitializedPropertyAccessException.
     */
    private lateinit var listingServerId: String

    /**
     * Null until the fetch succeeds; onSuccess stores the raw result, and filterAndDeliver then
     * replaces it with the filtered, uncapped list.
     */
    private var recommendations: List<JobOffer>? = null
    /**
     * Serves both as the request's limit and as the cap in limitRecommendations.
     */
    private var offersToFetch: Int = resourcesRepository.getInt(IntegerResources.sc_recommendations_listing_offers_to_fetch)

    /**
     * Runs only while nothing has been fetched and the feature flag is on. A repeat call before
     * the result arrives replaces the id and the callback, so the latest callback gets the result,
     * but it starts no second request; userId is null when no user is cached.
     */
    override fun loadRecommendations(listingServerId: String, function: (List<JobOffer>) -> Unit) {
        if (recommendations == null && featureResolver.isEnabled(FeatureFlag.SHOULD_SHOW_RECOMMENDATIONS_ON_LISTING_DETAILS)) {

            this.listingServerId = listingServerId
            onRecommendationsReady = function

            val request = ListingRecommendationRequest(
                    listingServerId = listingServerId,
                    limit = offersToFetch,
                    userId = userRepository.getCachedUser()?.id
            )

            if (!fetchRequested) {
                fetchListingRecommendationsUseCase.execute(RecommendationsSubscriber(), request)
                fetchRequested = true
            }
        }
    }

    /**
     * Does nothing before the first successful fetch; after that it reruns the persisted-info
     * lookup and filter and calls the callback again.
     */
    override fun refreshRecommendations() {
        recommendations?.let {
            requestPersistedInfo {
                filterAndDeliver(it)
            }
        }
    }

    /**
     * Disposes the fetch, persisted-info and saving work; clearing the callback keeps late results
     * from reaching a released UI.
     */
    override fun release() {
        fetchListingRecommendationsUseCase.dispose()
        getPersistedInfoForOffersUseCase.dispose()
        savingOnListFunctionalityDelegate.release()

        this.onRecommendationsReady = null
    }

    override fun trackDisplayedRecommendations() {
        // Each offer id is parsed with toInt, so a non-numeric id throws NumberFormatException;
        // with no recommendations an empty array is tracked.
        trackSimilarListingsShown(recommendations?.map { it.id.toInt() }?.toTypedArray<Int?>() ?: arrayOf())
    }

    private fun trackSimilarListingsShown(similarListingIds: Array<Int?>) =
        eventTrackingRepository.trackSimilarListingsShown(
                sourceListingId = listingServerId,
                numberOfResultsRequested = offersToFetch,
                similarListingIds = similarListingIds,
                recommenderType = RecommendationClickedEvent.RecommenderType.SIMILAR_LISTINGS)

    override fun getTrackingData(position: Int): ScreenCallback {
        return ScreenCallback("Listing_Listing-recommender", "Listing:Listing engine", position.formatPosition())
    }

    override fun trackRecommendationClick(listingServerId: String, position: Int) {
        eventTrackingRepository.trackPageScrolled(listingId = listingServerId, desiredPageIndex = position)
    }

    override fun isLoggedOut() = sessionUtil.isLoggedIn().not()

    /**
     * Forwards to the saving delegate with tracking data built from position by getTrackingData,
     * not with the callback argument.
     */
    override fun changeOfferSavedStatus(jobOffer: JobOffer, position: Int, callback: ScreenCallback?) {
        savingOnListFunctionalityDelegate.changeOfferSavedStatus(jobOffer, position, getTrackingData(position))
    }

    override fun onStatusChanged(listingItemModel: JobOffer, position: Int, lastPosition: Int) {
        //no-op
    }

    override fun getRecommendations(): List<JobOffer>? = this.recommendations

    override fun refreshPendingApplications() {
        pendingApplicationListFunctionalityDelegate.refreshPendingApplications()
    }

    /**
     * Called by the saving delegate for each emitted Listing; the listing itself is unused, and
     * the stored recommendations are reprocessed.
     */
    override fun onStatusLoaded(listingModel: Listing) {
        requestPersistedInfo {
            filterAndDeliver(it)
        }
    }

    // Keeps only offers without an active apply status, stores and delivers them
    private fun filterAndDeliver(list: List<JobOffer>, onDone: () -> Unit = {}) {
        val filtered = list.filterNot { it.isApplyStatusActive() }
        recommendations = filtered
        notifyListener(filtered)
        // Only an empty result runs onDone. Example: five fetched offers that all have an active
        // apply status give an empty list, which is still delivered and, from onSuccess, also
        // tracks that no recommendations were shown.
        if (filtered.isEmpty()) {
            onDone()
        }
    }

    private fun trackSavedOffers() {
        // Registers this class as the saved-status listener for the current recommendation ids, or
        // for an empty list when there are none.
        savingOnListFunctionalityDelegate.subscribeSavedOffers(this, TrackingSource.Listing, recommendations?.map { it.id } ?: emptyList())
    }

    private fun notifyListener(list: List<JobOffer>) {
        onRecommendationsReady?.invoke(limitRecommendations(list))
    }

    private fun trackNoRecommendationsDisplayed() = trackSimilarListingsShown(arrayOf())

    /**
     * Only the delivered copy is capped: with offersToFetch at 6 and 9 filtered offers, the
     * callback gets the first 6 while recommendations keeps all 9.
     */
    private fun limitRecommendations(list: List<JobOffer>): List<JobOffer> =
            list.take(offersToFetch)

    private fun requestPersistedInfo(callback: (List<JobOffer>) -> Unit) {
        // Always sends the stored recommendations field, so callers must store the list before
        // calling.
        getPersistedInfoForOffersUseCase.execute(recommendations, onSuccess = callback, onError = null, tag = null)
    }

    inner class RecommendationsSubscriber : ResultSingleObserver<List<JobOffer>>() {

        /**
         * On failure nothing reaches the callback; only an empty shown-event is tracked.
         */
        override fun onError(throwable: Throwable) {
            Logger.log("Error while fetching recommendations for listing")
            trackNoRecommendationsDisplayed()
        }

        override fun onSuccess(result: List<JobOffer>) {
            Logger.log("Got recommendations ${result.size}")

            recommendations = result

            requestPersistedInfo {
                filterAndDeliver(it, onDone = { trackNoRecommendationsDisplayed() })
            }

            trackSavedOffers()
        }
    }
}
