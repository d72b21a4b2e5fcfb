/*
 * Relays the UserSessionStore's stream of search parameters unchanged as an ObservableUseCase, so
 * subscribers see every state the store emits.
 */
package com.stepstone.feature.resultlist.domain

import executor.PostExecutionThread
import executor.ThreadExecutor
import app.models.SearchParamsModel
import app.repository.UserSessionStore
import usecase.ObservableUseCase
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import toothpick.InjectConstructor

@InjectConstructor
class ObserveSearchParamsUseCase(
    private val searchParamsRepository: UserSessionStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : ObservableUseCase<SearchParamsModel, Unit>(threadExecutor, postExecutionThread, rxFactory) {
    /**
     * Params are ignored.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<SearchParamsModel> =
        searchParamsRepository.observeState()
}
