/*
 * Sets the seen flag on one stored listing by reading it from the local repository and saving it
 * back.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import app.repository.ListingRepository

class MarkListingAsSeenUseCase @Inject constructor(
    private val listingLocalRepository: ListingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<MarkListingAsSeenUseCase.Params>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null params throws IllegalStateException while the Completable is being built, not as an
     * error signal. Only isAlreadySeen changes in the saved copy.
     */
    override fun buildUseCaseObservable(params: Params?): Completable =
        listingLocalRepository.getListing(checkNotNull(params).listingId)
            .flatMapCompletable { listingLocalRepository.saveListing(it.copy(isAlreadySeen = true)) }

    /**
     * Identifies the listing by the same ID the local repository uses to look it up.
     */
    data class Params(val listingId: String)
}
