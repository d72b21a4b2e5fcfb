/*
 * Creates a push alert from an SCAlertModel through the alert repository, run as a
 * CompletableUseCase with the given executors.
 */
package com.stepstone.feature.alerts.domain.interactor.push

import app.repository.AlertRepository
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class CreatePushAlertUseCase(
    private val alertRepository: AlertRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<SCAlertModel>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Missing params give an error Completable instead of a throw. The failure then reaches the
     * subscriber's onError, and the repository is never called.
     */
    override fun buildUseCaseObservable(params: SCAlertModel?): Completable =
        params?.let { alertRepository.createAlert(it) }
            ?: Completable.error(IllegalArgumentException("params must be provided"))
}
