package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.DataSource
import io.reactivex.Observable as o_2
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import kotlin.Unit as b0_2

@InjectConstructor
class SCListenForFavouritesSyncEventUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val favouritesSyncEventListener: DataSource
) : ObservableUseCase<DataSource.Item, b0_2>(threadExecutor, postExecutionThread, rxFactory) {

    // The listener is released before the base class disposes its subscriptions.
    override fun dispose() {
        favouritesSyncEventListener.refresh()
        // If refresh throws, this line is never reached and the base subscriptions stay active.
        super.dispose()
    }

    override fun buildUseCaseObservable(params: b0_2?): o_2<DataSource.Item> {
        // Params are never read. Sync events reach subscribers exactly as the listener emits them,
        // unfiltered.
        val events = favouritesSyncEventListener.getItems()
        return events
    }
}
