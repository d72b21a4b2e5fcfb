/*
 * Completes when SearchResultsProvider.refreshResults completes. It has no value to emit, so it is
 * a CompletableUseCase.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.SearchResultsProvider
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCReloadAppliedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val appliedJobsRepository: SearchResultsProvider
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are ignored. Errors and completion come straight from refreshResults, with nothing
     * added here.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable =
        appliedJobsRepository.refreshResults()
}
