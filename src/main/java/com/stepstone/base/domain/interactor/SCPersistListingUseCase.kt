package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import javax.inject.Inject
import app.models.Listing
import app.repository.ListingSaveUseCase
import usecase.CompletableUseCase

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
     * Params go to the repository as they are, including null; this class adds no null check.
     */
    override fun buildUseCaseObservable(params: Listing?) = listingRepository.save(params)
}
