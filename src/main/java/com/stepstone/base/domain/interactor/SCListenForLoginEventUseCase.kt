/*
 * Exposes the status stream of a stateful data source as login events, and asks that source to
 * refresh when the use case is disposed.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.StatefulDataSource
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit
import usecase.ObservableUseCase

class SCListenForLoginEventUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val loginListener: StatefulDataSource
) : ObservableUseCase<StatefulDataSource.Status, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun dispose() {
        // Disposal calls refresh rather than an unregister, and does so before the base dispose
        // call.
        loginListener.refresh()
        super.dispose()
    }

    override fun buildUseCaseObservable(params: Unit?): Observable<StatefulDataSource.Status> {
        return loginListener.getItems()
    }
}
