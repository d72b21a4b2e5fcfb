/*
 * Saves a Listing as a Completable through ListingSaveUseCase. The CompletableUseCase base is
 * built from the injected executors and Rx factory.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.models.Listing
import app.repository.ListingSaveUseCase
import usecase.CompletableUseCase

/**
 * listingRepository is the only collaborator this class calls itself; the other three constructor
 * values go straight to the base class.
 */
class SCPersistListingUseCase @Inject constructor(
        private val listingRepository: ListingSaveUseCase,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory
) : CompletableUseCase<Listing>(
        threadExecutor,
        postExecutionThread,
        rxFactory) {

    /**
     * A null listing gives an error Completable; any other goes to the repository as it is.
     */
    override fun buildUseCaseObservable(params: Listing?): Completable =
        params?.let { listingRepository.saveListing(it) }
            ?: Completable.error(IllegalArgumentException("params must be provided"))
}
