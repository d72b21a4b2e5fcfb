/*
 * Saves a Listing through the ListingRepository and returns the repository's Completable
 * unchanged. A null Listing yields an IllegalArgumentException error instead of calling the
 * repository.
 */
package com.stepstone.base.domain.interactor

import app.models.Listing
import app.repository.ListingRepository
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase

class UpdateOrCreateOfferInDbUseCase @Inject constructor(
    private val listingLocalRepository: ListingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<Listing?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Listing?): Completable {
        return params?.let {
            // saveListing is called as soon as the Completable is built, not on subscribe, so only
            // the work inside its returned Completable waits for a subscriber.
            listingLocalRepository.saveListing(it)
        } ?: Completable.error(IllegalArgumentException("params must be provided"))
    }
}
