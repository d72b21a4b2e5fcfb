package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.AlertListener
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable as o_2
import javax.inject.Inject
import kotlin.Unit as b0_2
import usecase.ObservableUseCase

class SCListenForAlertCreatedEventUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val alertListener: AlertListener
) : ObservableUseCase<AlertListener.AlertCreatedEvent, b0_2?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The listener is unregistered before the base disposal runs, which is the opposite order from
     * the saved-job use case.
     */
    override fun dispose() {
        alertListener.unregister()
        super.dispose()
    }

    public override fun buildUseCaseObservable(params: b0_2?): o_2<AlertListener.AlertCreatedEvent> = alertListener.onAlertCreated()
}
