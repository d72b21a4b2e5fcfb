/*
 * Fetches recommendations for the current user from a remote repository, trims them and saves the
 * result to the local saved-listings store, completing with no value. buildUseCaseObservable sets
 * fullListRequested from the params when the chain is built, and the chain's callbacks read that
 * flag later, when the remote result arrives. The same callbacks write the two count fields, so
 * these fields hold state from the last emitted result. A fetch failure is tracked and reported,
 * but it still reaches the subscriber as an error, and nothing is saved.
 */
package com.stepstone.base.domain.interactor

import com.android.volley.TimeoutError
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.logging.Logger
import app.models.JobOffer
import network.NetworkException
import app.repository.ErrorReporter
import app.repository.ListingAnalyticsTracker
import app.repository.PreferencesStore
import app.repository.RecommendationRepository
import app.repository.SavedListingsStore
import app.repository.UserRepository
import usecase.CompletableUseCase

class SCFetchAndStoreUserRecommendationsUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val remoteRepository: RecommendationRepository,
        private val localRepository: SavedListingsStore,
        private val nonFatalEventTrackingRepository: ErrorReporter,
        private val sessionUtil: SCSessionUtil,
        private val userRepository: UserRepository,
        private val preferencesRepository: PreferencesStore,
        private val eventTrackingRepository: ListingAnalyticsTracker
) : CompletableUseCase<Int>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Size of the last remote result before trimming, written in logRemoteRecommendations.
     */
    private var remoteRecommendationCount: Int = 0
    /**
     * Size of the last list handed to the local store, after trimming.
     */
    private var storedRecommendationCount: Int = 0
    /**
     * Set on every build call. When true, trimming is skipped and fetch errors are not sent to the
     * analytics tracker.
     */
    private var fullListRequested: Boolean = false

    /**
     * A null param returns an error Completable without touching either repository. Any other
     * value is passed on to getSimilarListings. Only the value 7 switches off trimming; for
     * example, params 5 with 10 results keeps 3.
     */
    public override fun buildUseCaseObservable(params: Int?): Completable {
        if (params == null) {
            return Completable.error(IllegalArgumentException("recommendation params shouldn't be null"))
        }

        // 7 asks for the whole list instead of the trimmed one
        fullListRequested = params == 7

        // The reload runs when the Completable is built, not when it is subscribed, and only if
        // the local store reports that it is loaded.
        if (localRepository.isLoaded()) {
            localRepository.reload()
            Logger.instance.log("Clearing user recommendations from local repository")
        }

        // Logging comes before the map, so the logged ids and the remote count cover the untrimmed
        // list. doOnError only observes the failure and does not swallow it. saveListings runs
        // inside doOnSuccess, so if it throws, the Completable fails. ignoreElement then drops the
        // list and signals completion.
        return remoteRepository.getSimilarListings(currentUserKey(), params, emptyList())
                .doOnSuccess { logRemoteRecommendations(it) }
                .doOnError { onRemoteRecommendationsError(it) }
                .map { limitForOutput(it) }
                .doOnSuccess { storeRecommendations(it) }
                .ignoreElement()
    }

    private fun logRemoteRecommendations(recommendations: List<JobOffer>) {
        remoteRecommendationCount = recommendations.size
        Logger.instance.log("User Recommendations loaded from remote API: %s", recommendations.joinToString { it.id })
    }

    private fun onRemoteRecommendationsError(recommendationsFetchFailureCause: Throwable) {
        trackFetchError(recommendationsFetchFailureCause)
        handleRemoteError(recommendationsFetchFailureCause)
    }

    private fun limitForOutput(recommendations: List<JobOffer>) = limitRecommendations(recommendations)

    private fun storeRecommendations(output: List<JobOffer>) {
        storedRecommendationCount = output.size
        localRepository.saveListings(output)
    }

    /**
     * A logged-out user is keyed by country. A logged-in user with no cached user or no id sends
     * an empty string.
     */
    private fun currentUserKey(): String = when (sessionUtil.isLoggedIn()) {
        true -> userRepository.getCachedUser()?.id.orEmpty()
        false -> preferencesRepository.getCountry()
    }

    // Only the first three recommendations are kept unless the full list was requested
    private fun limitRecommendations(recommendations: List<JobOffer>) = when (fullListRequested) {
        // take(3) does not fail on short lists: 10 results keep the first 3, and 2 results keep
        // both.
        false -> recommendations.take(3)
        true -> recommendations
    }

    /**
     * A throwable with a null message is reported with a fixed fallback text instead.
     */
    private fun handleRemoteError(cause: Throwable) {
        nonFatalEventTrackingRepository.showInfo(cause.message ?: "Empty error message")
        Logger.instance.log("Couldn't fetch user recommendations")
    }

    private fun trackFetchError(trackedFailureCause: Throwable) {
        // Failures of full-list fetches (params 7) return here without being tracked.
        if (fullListRequested) return
        when {
            // Only a NetworkException that wraps a Volley TimeoutError is tracked as "timeout".
            // Every other throwable, including a NetworkException with another Volley error, is
            // tracked as "error".
            trackedFailureCause is NetworkException && trackedFailureCause.volleyError is TimeoutError ->
                eventTrackingRepository.trackFilterApplied("timeout", "user")
            else ->
                eventTrackingRepository.trackFilterApplied("error", "user")
        }
    }

}
