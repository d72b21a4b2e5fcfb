package com.stepstone.base.domain.interactor

import app.repository.AlertRepository
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase2

/** True when the user has as many job alerts as allowed, so no other one can be created. */
class CheckIfAlertLimitReachedUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val alertRepository: AlertRepository
) : SingleUseCase2<Boolean, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Single<Boolean> = alertRepository.observeAlertLimitReached()
}
