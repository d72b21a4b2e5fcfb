/*
 * Loads the next page of discover recommendations as a Completable and adds to the stored listings
 * without clearing them first. The stream gathers ids of pending, saved and applied jobs and
 * fetches similar listings that exclude them. It filters the result against the same shared list,
 * saves it and tracks the result-list page. Errors go through an authentication fallback and are
 * logged, tracked and forwarded to the interceptor; notification settings are left unchanged.
 */
package com.stepstone.feature.discover.domain.interactor

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.discover.presentation.viewmodel.SCAbstractDiscoverViewModel
import app.models.JobOffer
import app.models.toIds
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
import app.tracking.ResultListScreenType

@InjectConstructor
class SCFetchAndStoreDiscoverNextPageUserRecommendationsUseCase(threadExecutor: ThreadExecutor,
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
        // Null params give an error Completable rather than an exception.
        params?.let {
            // One list per build. It is filled when the Single runs and read again by
            // filterRecommendations, so fetch and filter exclude the same ids.
            var excludedJobsIds: MutableList<String> = mutableListOf()
            return getSuggestedNextPageRecommendations(params, excludedJobsIds)
                    .doOnSuccess { jobs ->
                        val recommendations = filterRecommendations(jobs, excludedJobsIds, params)
                        // Stores the filtered listings. Unlike the first page, nothing is cleared
                        // on this path.
                        recommendationsLocalRepository.saveListings(recommendations)
                        // Pages are reported one-based, so params.page 2 is tracked as page 3. The
                        // ids come from the raw fetched jobs, so listings dropped by filtering are
                        // still reported.
                        eventTrackingRepository.trackResultListPage(params.page + 1, jobs.toIds().toTypedArray(), ResultListScreenType.DISCOVER_RESULTS)
                    }
                    .ignoreElement()
        } ?: return Completable.error(IllegalArgumentException("recommendation params shouldn't be null"))
    }

    // Already loaded, saved and applied jobs are excluded from the next page
    private fun getSuggestedNextPageRecommendations(params: SCAbstractDiscoverViewModel.Params, excludedJobsIds: MutableList<String>) = Single.fromCallable {
        // Listings already pending locally are excluded, so the next page does not repeat them.
        excludedJobsIds.addAll(recommendationsLocalRepository.getPendingListings().toIds())
        excludedJobsIds.addAll(savedJobsRepository.getSavedIds())
        excludedJobsIds.addAll(appliedJobsRepository.getSearchIds())

        // The list is returned, but flatMap reads the captured reference instead of this value.
        excludedJobsIds
    }.flatMap {
        // The raw result goes to handleRecommendations before filtering.
        recommendationsRemoteRepository.getSimilarListings(
                userId = getUserId(),
                limit = params.limit,
                excludedIds = excludedJobsIds
        )
    }
            .doOnSuccess { handleRecommendations(it) }
            .onErrorResumeNext { suggestedNextPageFallback(it) }
            .doOnError {
                // This is reached only if the fallback source fails. It logs, tracks and forwards
                // the error in that order and never touches notifications.
                logError(it)
                trackError(it)
                authenticationFailureInterceptor.accept(it)
            }

    private fun suggestedNextPageFallback(throwable: Throwable): SingleSource<out List<JobOffer>> {
        // The label separates this request from the first-page one inside the appender.
        return authenticationFailureSourceAppender.append(throwable, "Suggested - next page")
    }

}
