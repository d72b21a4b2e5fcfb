package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.SearchResultsProvider
import io.reactivex.Completable as b_2
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import kotlin.Unit as b0_2

@InjectConstructor
class SCReloadAppliedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val appliedJobsRepository: SearchResultsProvider
) : CompletableUseCase<b0_2>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are never read, so null is accepted. Completion and errors come straight from
     * refreshResults, with no retry or fallback here.
     */
    override fun buildUseCaseObservable(params: b0_2?): b_2 =
        appliedJobsRepository.refreshResults()
}
