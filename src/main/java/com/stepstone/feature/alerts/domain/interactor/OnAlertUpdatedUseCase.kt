/*
 * Turns the alert repository's stream of alert changes into an observable use case, so each change
 * the repository reports reaches subscribers as a Unit event. The stream is passed through with no
 * filtering or mapping. Because of the singleton scope, every injection site shares one instance.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.repository.AlertRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import toothpick.InjectConstructor
import javax.inject.Singleton

@Singleton
@InjectConstructor
class OnAlertUpdatedUseCase(
    private val alertRepository: AlertRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : ObservableUseCase<Unit, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Observable<Unit> {
        return alertRepository.observeAlertChanges()
    }
}
