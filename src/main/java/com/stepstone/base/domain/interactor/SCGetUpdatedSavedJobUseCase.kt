/*
 * Reports locally stored listings whose saved state changed. Updates from the listener move to the
 * post-execution scheduler, may be limited to given server ids, and are each resolved to their
 * Listing through the repository.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.UpdatedSavedJobsListener
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import app.models.Listing
import app.repository.ListingRepository
import toothpick.InjectConstructor
import usecase.ObservableUseCase

@InjectConstructor
class SCGetUpdatedSavedJobUseCase(
    private val updatedSavedJobsListener: UpdatedSavedJobsListener,
    private val listingLocalRepository: ListingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : ObservableUseCase<Listing, List<String>?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun dispose() {
        super.dispose()
        // Each dispose also unregisters the listener from saved-job updates, after the base class
        // has run its own dispose.
        updatedSavedJobsListener.unregister()
    }

    override fun buildUseCaseObservable(params: List<String>?): Observable<Listing> {
        // An empty params list filters out every update, because contains is false for each id.
        return updatedSavedJobsListener.onSavedJobUpdated()
            .observeOn(postExecutionScheduler())
            // Without a list of server ids every update passes.
            .filter { params?.contains(it.listingServerId) ?: true }
            .flatMapSingle { listingLocalRepository.getListing(it.listingId) }
    }
}
