package com.stepstone.base.domain.interactor

import app.repository.TrackingIdRepository
import com.stepstone.base.util.rx.SCRxFactory
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase

class UserEventEmitListingSavedUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    threadExecutor: ThreadExecutor,
    private val userEventRepository: TrackingIdRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {
    /**
     * This calls resetCID, while the listing-applied use case calls clearCid. Keep the two calls
     * distinct when editing either.
     */
    override fun buildUseCaseObservable(params: Unit?) = userEventRepository.resetCID()
}
