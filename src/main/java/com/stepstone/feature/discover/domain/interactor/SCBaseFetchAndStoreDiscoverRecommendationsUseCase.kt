package com.stepstone.feature.discover.domain.interactor

import app.logging.Logger
import app.models.JobOffer
import app.repository.ErrorReporter
import app.repository.ListingAnalyticsTracker
import app.repository.PreferencesStore
import app.repository.SavedListingsStore
import app.repository.UserRepository
import com.android.volley.TimeoutError
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.discover.presentation.viewmodel.SCAbstractDiscoverViewModel
import executor.PostExecutionThread
import executor.ThreadExecutor
import network.NetworkException
import usecase.CompletableUseCase

/**
 * Shared steps of the discover tab's first- and next-page use cases: the user key the
 * recommendations are asked for, the filtering of the fetched page, and logging and tracking of
 * fetch failures.
 */
abstract class SCBaseFetchAndStoreDiscoverRecommendationsUseCase<P : SCAbstractDiscoverViewModel.Params>(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val localRepository: SavedListingsStore,
        private val errorReporter: ErrorReporter,
        private val userRepository: UserRepository,
        private val preferencesRepository: PreferencesStore,
        private val analyticsTracker: ListingAnalyticsTracker
) : CompletableUseCase<P>(threadExecutor, postExecutionThread, rxFactory) {

    /** The logged-in user's id; without a cached user the stored country keys the request. */
    protected fun getUserId(): String = userRepository.getCachedUser()?.id ?: preferencesRepository.getCountry()

    /** Drops excluded (already listed, saved or applied) jobs and keeps at most one page. */
    protected fun filterRecommendations(jobs: List<JobOffer>, excludedJobsIds: List<String>, params: P): List<JobOffer> =
            jobs.filterNot { excludedJobsIds.contains(it.id) }.take(params.limit)

    protected fun handleRecommendations(jobs: List<JobOffer>) {
        Logger.log("User Recommendations loaded from remote API: %s (%d stored before)", jobs.joinToString { it.id }, localRepository.getPendingListings().size)
    }

    protected fun logError(throwable: Throwable) {
        errorReporter.showInfo(throwable.message ?: "Empty error message")
        Logger.logError(throwable, "Couldn't fetch user recommendations")
    }

    /** A Volley timeout wrapped in NetworkException is tracked as "timeout", any other failure as "error". */
    protected fun trackError(throwable: Throwable) {
        val reason = if (throwable is NetworkException && throwable.volleyError is TimeoutError) "timeout" else "error"
        analyticsTracker.trackFilterApplied(reason, "user")
    }
}
