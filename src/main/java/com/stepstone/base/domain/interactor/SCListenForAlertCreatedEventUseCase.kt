/*
 * Forwards alert-created events from the listener to subscribers and ties the listener's
 * registration to the use case's disposal.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.AlertListener
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit
import usecase.ObservableUseCase

class SCListenForAlertCreatedEventUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val alertListener: AlertListener
) : ObservableUseCase<AlertListener.AlertCreatedEvent, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun dispose() {
        // Unregistering comes before the base dispose call.
        alertListener.unregister()
        super.dispose()
    }

    /**
     * public widens the visibility of the inherited override, so the stream can be built from
     * outside the class.
     */
    public override fun buildUseCaseObservable(params: Unit?): Observable<AlertListener.AlertCreatedEvent> = alertListener.onAlertCreated()
}
