/*
 * Forwards alert-paused events from the listener to subscribers and unregisters the listener
 * whenever the use case is disposed.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.AlertPausedListener
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit
import usecase.ObservableUseCase

class SCListenForAlertPausedEventUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val alertPausedListener: AlertPausedListener
) : ObservableUseCase<AlertPausedListener.AlertPausedEvent, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun dispose() {
        // As in the alert-created use case, unregistering runs before the base dispose call.
        alertPausedListener.unregister()
        super.dispose()
    }

    /**
     * Made public, wider than the inherited override, so the paused-event stream can be built from
     * outside the class.
     */
    public override fun buildUseCaseObservable(params: Unit?): Observable<AlertPausedListener.AlertPausedEvent> = alertPausedListener.onAlertPaused()
}
