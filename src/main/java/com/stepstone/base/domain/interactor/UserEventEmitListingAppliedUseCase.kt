package com.stepstone.base.domain.interactor

import app.repository.TrackingIdRepository
import com.stepstone.base.util.rx.SCRxFactory
import javax.inject.Inject
import qd.PostExecutionThread
import qd.ThreadExecutor
import sd.CompletableUseCase

class UserEventEmitListingAppliedUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    threadExecutor: ThreadExecutor,
    private val userEventRepository: TrackingIdRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {
    /**
     * This calls clearCid, while the listing-saved use case calls resetCid. The Unit parameter
     * carries nothing.
     */
    override fun createObservable(params: Unit) = userEventRepository.clearCid()
}
