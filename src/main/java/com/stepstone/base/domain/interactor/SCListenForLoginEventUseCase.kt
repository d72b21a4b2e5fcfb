package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.StatefulDataSource
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable as o_2
import javax.inject.Inject
import kotlin.Unit as b0_2
import usecase.ObservableUseCase

class SCListenForLoginEventUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val loginListener: StatefulDataSource
) : ObservableUseCase<StatefulDataSource.Status, b0_2?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Disposal calls refresh on the login source, not unregister as the alert listeners do, and it
     * runs before the base disposal.
     */
    override fun dispose() {
        loginListener.refresh()
        super.dispose()
    }

    override fun buildUseCaseObservable(params: b0_2?): o_2<StatefulDataSource.Status> {
        return loginListener.getItems()
    }
}
