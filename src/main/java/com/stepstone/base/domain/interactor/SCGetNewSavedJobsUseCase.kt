/*
 * Streams lists of newly saved listing server ids from the listener, observed on the base class's
 * observeOnScheduler and mapped by SavedJobIdsMapper. dispose also unregisters the listener's
 * receiver, so broadcasts stop reaching the shared subject.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import service.NewSavedJobsListener
import toothpick.InjectConstructor
import usecase.ObservableUseCase
import io.reactivex.Observable

@InjectConstructor
class SCGetNewSavedJobsUseCase(
    private val newSavedJobsListener: NewSavedJobsListener,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : ObservableUseCase<List<String>, Unit>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    override fun dispose() {
        super.dispose()
        // After this, only a new build through observeNewSavedJobs registers the receiver again.
        newSavedJobsListener.unregisterReceiver()
    }

    override fun buildUseCaseObservable(params: Unit?): Observable<List<String>> =
        newSavedJobsListener
            .observeNewSavedJobs()
            .observeOn(observeOnScheduler)
            .map(SavedJobIdsMapper)
}
