/*
 * Reloads three job lists as one Completable by chaining refresh calls on three providers, with
 * threading supplied by the CompletableUseCase base.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.repository.FavouritesProvider
import app.repository.SavedIdsProvider
import app.repository.SearchResultsProvider
import usecase.CompletableUseCase

class SCReloadJobsUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val appliedJobsRepository: SearchResultsProvider,
        private val viewedJobsRepository: FavouritesProvider,
        private val savedJobsRepository: SavedIdsProvider
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is unused. The three refreshes are chained in the order applied, viewed,
     * saved.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable {
        // With andThen, each refresh is subscribed only after the previous one completes. An error
        // in the first refresh therefore skips the other two and reaches the subscriber.
        return appliedJobsRepository.refreshResults()
                .andThen(viewedJobsRepository.refreshFavourites())
                .andThen(savedJobsRepository.refreshSavedSearches())
    }
}
