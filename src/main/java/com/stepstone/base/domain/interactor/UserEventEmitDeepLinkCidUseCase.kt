package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import app.repository.TrackingIdRepository
import usecase.CompletableUseCase

class UserEventEmitDeepLinkCidUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    threadExecutor: ThreadExecutor,
    private val userEventRepository: TrackingIdRepository
) : CompletableUseCase<UserEventEmitDeepLinkCidUseCase.Params?>(threadExecutor, postExecutionThread, rxFactory) {

    data class Params(val cid: String)

    /**
     * A missing Params is not an error. The use case completes without touching the repository;
     * otherwise only the cid is passed to saveCID.
     */
    override fun buildUseCaseObservable(params: UserEventEmitDeepLinkCidUseCase.Params?) = params?.let { userEventRepository.saveCID(it.cid) } ?: Completable.complete()
}
