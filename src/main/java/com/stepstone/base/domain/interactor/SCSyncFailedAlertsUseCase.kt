/*
 * Exposes the alert repository's subscribeAlerts Completable as a use case run on the executors
 * given to CompletableUseCase.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.repository.AlertRepository
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class SCSyncFailedAlertsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val alertRepository: AlertRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is ignored, so null and Unit give the same stream.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable =
        alertRepository.subscribeAlerts()
}
