/*
 * Exposes a DataSource's items as an Observable of DataSource.Item. On disposal it calls refresh
 * on that same DataSource, and only then runs the base class's own dispose.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.DataSource
import io.reactivex.Observable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCListenForFavouritesSyncEventUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val favouritesSyncEventListener: DataSource
) : ObservableUseCase<DataSource.Item, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    // The listener is released before the base class disposes its subscriptions.
    override fun dispose() {
        // refresh runs on every dispose call, even if no stream was ever built.
        favouritesSyncEventListener.refresh()
        super.dispose()
    }

    /**
     * getItems is called anew each time the base class builds the stream. Its result is returned
     * without any operator applied.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<DataSource.Item> {
        val events = favouritesSyncEventListener.getItems()
        return events
    }
}
