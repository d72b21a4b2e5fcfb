/*
 * Handles an alert identified by its ID string by returning the Completable from
 * AlertRepository.pauseAlert.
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
class SCResetNewOffersCountForAlertUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val alertRepository: AlertRepository
) : CompletableUseCase<String?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Completable {
        // A null ID throws IllegalArgumentException while the Completable is being built. The
        // caller of buildUseCaseObservable sees the error, and it is not delivered through the
        // Completable.
        when (params) {
            null -> throw IllegalArgumentException("Alert ID must be provided")
            else -> return alertRepository.pauseAlert(params)
        }
    }
}
