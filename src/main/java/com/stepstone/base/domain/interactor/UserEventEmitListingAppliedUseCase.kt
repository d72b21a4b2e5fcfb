package com.stepstone.base.domain.interactor

import app.repository.TrackingIdRepository
import com.stepstone.base.util.rx.SCRxFactory
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase

class UserEventEmitListingAppliedUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    threadExecutor: ThreadExecutor,
    private val userEventRepository: TrackingIdRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {
    /**
     * This calls clearCIDIfExpired, while the listing-saved use case calls resetCID. The Unit parameter
     * carries nothing.
     */
    override fun buildUseCaseObservable(params: Unit?) = userEventRepository.clearCIDIfExpired()
}
