/*
 * Fetches recommended job listings remotely, drops any whose id is already in the applied-jobs
 * list, keeps the first three and adds them to the local listing store, all as one Completable.
 * Before fetching, buildUseCaseObservable clears the local store when that store reports pending.
 * The fetch chain is skipped entirely when the feature flag is off. Errors go first through the
 * authentication-failure appender; whatever error then comes out is passed to the interceptor, the
 * analytics tracker and the error reporter before reaching the subscriber.
 */
package com.stepstone.base.domain.interactor

import com.android.volley.TimeoutError
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import network.NetworkException
import io.reactivex.Completable
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import app.models.JobOffer
import app.models.ListingRecommendationRequest
import app.repository.ErrorReporter
import app.repository.ListingAnalyticsTracker
import app.repository.RecommendationRepository
import app.repository.SavedListingsStore
import app.repository.SearchResultsProvider
import timber.log.Timber
import app.contracts.FeatureResolver
import app.features.FeatureFlag

/**
 * recommendationsLocalRepository is both cleared and filled by this class, while
 * recommendationsRemoteRepository is only read.
 */
class SCFetchAndStoreListingRecommendationsUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recommendationsRemoteRepository: RecommendationRepository,
    private val recommendationsLocalRepository: SavedListingsStore,
    private val nonFatalEventTrackingRepository: ErrorReporter,
    private val appliedJobsRepository: SearchResultsProvider,
    private val featureResolver: FeatureResolver,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<List<JobOffer>>,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : CompletableUseCase<ListingRecommendationRequest>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Size of the last raw remote list, written in the first doOnSuccess before any filtering.
     */
    private var recommendationsCount = 0
    /**
     * Size after applied jobs are removed but before take(3), so it can exceed three.
     */
    private var filteredCount = 0

    override fun buildUseCaseObservable(params: ListingRecommendationRequest?) =
        when {
            // The when branches are checked in order, so a null request fails without calling
            // isPending or either repository.
            params == null ->
                Completable.error(IllegalArgumentException("recommendation params shouldn't be null"))
            // isPending and clearListings run when the Completable is built, not when it is
            // subscribed. The clear also happens when the feature flag turns out to be off.
            recommendationsLocalRepository.isPending() -> {
                recommendationsLocalRepository.clearListings()
                Timber.d("Clearing listing recommendations from local repository")
                fetchAndStoreRecommendationsCompletable(params)
            }
            else ->
                fetchAndStoreRecommendationsCompletable(params)
        }

    private fun fetchAndStoreRecommendationsCompletable(params: ListingRecommendationRequest): Completable {
        // The flag is read at build time. When it is off, nothing is fetched or stored.
        if (!featureResolver.isEnabled(FeatureFlag.SHOW_LISTING_RECOMMENDER_ON_APPLY_SCREEN)) {
            return Completable.complete()
        }
        // Order matters: the raw size is recorded first, and map and save run only on success, so
        // a failed fetch never writes to the local store.
        return recommendationsRemoteRepository.getRecommendedListings(params)
            .doOnSuccess { recommendations ->
                recommendationsCount = recommendations.size
                // Logs the ids of the unfiltered remote list, including jobs that are dropped
                // later.
                logLoadedRecommendations(recommendations)
            }
            .onErrorResumeNext { error: Throwable -> getAuthenticationFailureSource(error) }
            .doOnError { error ->
                handleError(error)
                // As doOnError callbacks, these run in order (interceptor, analytics, reporter)
                // and do not swallow the error.
                trackFetchFailure(error)
                reportFetchError(error)
            }
            .map { recommendations ->
                limitRecommendations(recommendations)
            }
            .doOnSuccess { recommendations ->
                saveRecommendationsLocally(recommendations)
            }
            .toCompletable()
    }

    // keeps at most three recommendations
    private fun limitRecommendations(recommendations: List<JobOffer>) =
        filterAppliedJobs(recommendations).take(3)

    /**
     * Receives the filtered list, already cut to three items, and runs only after map succeeds.
     */
    private fun saveRecommendationsLocally(recommendations: List<JobOffer>) {
        recommendationsLocalRepository.addListings(recommendations)
    }

    private fun logLoadedRecommendations(recommendations: List<JobOffer>) {
        Timber.d(
            "Listing Recommendations loaded from remote API: %s",
            recommendations.joinToString { it.id }
        )
    }

    /**
     * Example: a NetworkException wrapping a Volley TimeoutError is tracked as "timeout". A bare
     * TimeoutError or any other throwable is tracked as "error".
     */
    private fun trackFetchFailure(error: Throwable) {
        if (error is NetworkException && error.volleyError is TimeoutError) {
            eventTrackingRepository.trackFilterApplied("timeout", "listing")
        } else {
            eventTrackingRepository.trackFilterApplied("error", "listing")
        }
    }

    /**
     * The label names the source of the failure, and the Single returned here replaces the failed
     * one in the chain.
     */
    private fun getAuthenticationFailureSource(error: Throwable) =
        authenticationFailureSourceAppender.append(error, "Listing - recommendations")

    private fun filterAppliedJobs(recommendations: List<JobOffer>): List<JobOffer> {
        // Read on every successful fetch, so the current applied list is used, not one captured at
        // build time.
        val jobOfferIdList = appliedJobsRepository.getSearchIds()
        Timber.d("Already applied jobs: %s", jobOfferIdList.joinToString())
        val filteredList = ArrayList<JobOffer>()
        // Example: remote ids 1,2,3,4,5 with applied ids [2] give 1,3,4,5, and take(3) then keeps
        // 1,3,4. With an empty applied list every job passes.
        recommendations.forEach { job ->
            if (!jobOfferIdList.contains(job.id)) {
                filteredList.add(job)
            }
        }
        filteredCount = filteredList.size
        return filteredList
    }

    /**
     * Every fetch error reaching doOnError is handed to the authentication-failure interceptor
     * before it is tracked or reported.
     */
    private fun handleError(error: Throwable) {
        authenticationFailureInterceptor.accept(error)
    }

    private fun reportFetchError(error: Throwable) {
        // A null message is replaced by fixed fallback text, so showMessage always gets a non-null
        // string.
        nonFatalEventTrackingRepository.showMessage(error.message ?: "Empty error message")
        Timber.d("Couldn't fetch job offer recommendations")
    }
}
