/*
 * Exposes the applied job offers as an ObservableUseCase: it forwards the provider's
 * observeResults stream, and hands the thread executor, post-execution thread and Rx factory to
 * the base class.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.models.JobOffer
import app.repository.SearchResultsProvider
import io.reactivex.Observable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import kotlin.Unit

/**
 * The Unit params type means callers give no input; toothpick builds it through the constructor.
 */
@InjectConstructor
class SCGetAppliedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val appliedJobsRepository: SearchResultsProvider
) : ObservableUseCase<List<JobOffer>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are never read, so null is accepted. Each list comes unchanged from observeResults.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<List<JobOffer>> =
        appliedJobsRepository.observeResults()
}
