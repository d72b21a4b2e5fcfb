/*
 * Combines three id streams into one, so a subscriber receives a list of job ids whenever any of
 * the providers emits.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import app.repository.FavouritesProvider
import app.repository.SavedIdsProvider
import app.repository.SearchResultsProvider
import kotlin.Unit
import usecase.ObservableUseCase

class SCGetUpdatedJobsIdsUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val appliedJobsRepository: SearchResultsProvider,
    private val viewedJobsRepository: FavouritesProvider,
    private val savedJobsRepository: SavedIdsProvider
) : ObservableUseCase<List<String>, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The field names differ from their types: ids come from SearchResultsProvider,
     * FavouritesProvider and SavedIdsProvider, merged in that order. params is not read.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<List<String>> {
        // mergeWith interleaves emissions as they arrive, and each list is passed on alone rather
        // than joined with the others. The merged stream ends only after all three sources
        // complete, while an error from any one of them ends it.
        return appliedJobsRepository.observeIds()
            .mergeWith(viewedJobsRepository.observeFavouriteIds())
            .mergeWith(savedJobsRepository.observeSavedIds())
    }
}
