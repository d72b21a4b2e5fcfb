/*
 * Pauses alerts by asking the alert repository to unsubscribe them. The repository's Completable
 * runs through the use-case base class and its schedulers.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import app.repository.AlertRepository

class SCChangeAlertStatusToPausedUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val alertRepository: AlertRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The params are ignored; success or failure is whatever the repository's unsubscribe call
     * signals.
     */
    public override fun buildUseCaseObservable(params: Unit?): Completable = alertRepository.unsubscribeAlerts()
}
