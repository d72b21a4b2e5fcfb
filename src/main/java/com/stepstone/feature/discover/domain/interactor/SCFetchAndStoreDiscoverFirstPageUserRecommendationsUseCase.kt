/*
 * Refreshes the first page of discover recommendations as a Completable. The stream gathers saved
 * and applied job ids, clears stale stored listings, fetches similar listings that exclude those
 * ids, and filters and stores the result through the base use case. One excluded-id list is made
 * per build and shared by the fetch and the later filtering. Failures go through an authentication
 * fallback, are logged and tracked, and switch notifications off.
 */
package com.stepstone.feature.discover.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.discover.presentation.viewmodel.SCAbstractDiscoverViewModel
import app.models.JobOffer
import app.repository.ErrorReporter
import app.repository.ListingAnalyticsTracker
import app.repository.PreferencesStore
import app.repository.RecommendationRepository
import app.repository.SavedIdsProvider
import app.repository.SavedListingsStore
import app.repository.SearchResultsProvider
import app.repository.UserRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import executor.PostExecutionThread
import executor.ThreadExecutor
import com.stepstone.feature.discover.domain.interactor.SCBaseFetchAndStoreDiscoverRecommendationsUseCase as CompletableUseCase
import toothpick.InjectConstructor
import app.logging.Logger

@InjectConstructor
class SCFetchAndStoreDiscoverFirstPageUserRecommendationsUseCase(threadExecutor: ThreadExecutor,
                                                                 postExecutionThread: PostExecutionThread,
                                                                 rxFactory: SCRxFactory,
                                                                 nonFatalEventTrackingRepository: ErrorReporter,
                                                                 preferenceRepository: PreferencesStore,
                                                                 userRepository: UserRepository,
                                                                 private val recommendationsRemoteRepository: RecommendationRepository,
                                                                 private val recommendationsLocalRepository: SavedListingsStore,
                                                                 private val eventTrackingRepository: ListingAnalyticsTracker,
                                                                 private val savedJobsRepository: SavedIdsProvider,
                                                                 private val appliedJobsRepository: SearchResultsProvider,
                                                                 private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<List<JobOffer>>,
                                                                 private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor)
    : CompletableUseCase<SCAbstractDiscoverViewModel.Params>(threadExecutor,
        postExecutionThread,
        rxFactory,
        recommendationsLocalRepository,
        nonFatalEventTrackingRepository,
        userRepository,
        preferenceRepository,
        eventTrackingRepository) {

    public override fun buildUseCaseObservable(params: SCAbstractDiscoverViewModel.Params?): Completable {
        // Null params give an error Completable rather than an exception, so the caller sees the
        // failure on subscription.
        params?.let {
            // fromCallable fills this list lazily on subscription, so filterRecommendations below
            // reads the ids collected in this same run.
            var excludedJobsIds: MutableList<String> = mutableListOf()
            return getSuggestedFirstPageRecommendations(params, excludedJobsIds)
                    .doOnSuccess { jobs ->
                        val recommendations = filterRecommendations(jobs, excludedJobsIds, params)
                        // The filtered list is saved, not the raw fetch.
                        recommendationsLocalRepository.saveListings(recommendations)
                        // Notifications stay on only if something survives filtering; an empty
                        // list switches them off.
                        recommendationsLocalRepository.setNotificationsEnabled(!recommendations.isEmpty())
                    }
                    .ignoreElement()
        } ?: return Completable.error(IllegalArgumentException("recommendation params shouldn't be null"))
    }

    // Saved and applied jobs are excluded from the fetched recommendations
    private fun getSuggestedFirstPageRecommendations(params: SCAbstractDiscoverViewModel.Params, excludedJobsIds: MutableList<String>) = Single.fromCallable {
        // This runs before any network call, so the request already carries these ids.
        excludedJobsIds.addAll(savedJobsRepository.getSavedIds())
        excludedJobsIds.addAll(appliedJobsRepository.getSearchIds())
        Logger.log("ExcludedIds: " + excludedJobsIds.size)
    }
            .doOnSuccess { clearLocalRecommendations() }
            .flatMap {
                // This runs after the local clear. The raw result goes to handleRecommendations
                // before any filtering.
                recommendationsRemoteRepository.getSimilarListings(
                        userId = getUserId(),
                        limit = params.limit,
                        excludedIds = excludedJobsIds
                )
            }
            .doOnSuccess { handleRecommendations(it) }
            .onErrorResumeNext { suggestedFirstPageFallback(it) }
            .doOnError {
                // This is reached only if the source returned by the fallback fails. The steps
                // log, track, disable notifications and forward the error, in that order.
                logError(it)
                trackError(it)
                // Unlike the next-page use case, a failed first page turns notifications off.
                recommendationsLocalRepository.setNotificationsEnabled(false)
                authenticationFailureInterceptor.accept(it)
            }

    private fun suggestedFirstPageFallback(throwable: Throwable): SingleSource<out List<JobOffer>> {
        // The label tells the appender which request failed; the appender decides which source it
        // returns.
        return authenticationFailureSourceAppender.append(throwable, "Suggested - first page")
    }

    // Runs through doOnSuccess after the ids are gathered and before the fetch, so stale listings
    // are dropped even if the fetch later fails.
    private fun clearLocalRecommendations() {
        // A store that is not dirty is left untouched and nothing is logged.
        if (recommendationsLocalRepository.isDirty()) {
            recommendationsLocalRepository.clear()
            Logger.log("Clearing user recommendations from local repository")
        }
    }

}
