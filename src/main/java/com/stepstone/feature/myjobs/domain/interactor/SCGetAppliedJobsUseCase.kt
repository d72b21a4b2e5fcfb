package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.models.JobOffer
import app.repository.SearchResultsProvider
import io.reactivex.Observable as o_2
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import toothpick.InjectConstructor
import kotlin.Unit as b0_2

@InjectConstructor
class SCGetAppliedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val appliedJobsRepository: SearchResultsProvider
) : ObservableUseCase<List<JobOffer>, b0_2>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are never read, so null is accepted. Each list comes unchanged from observeResults.
     */
    override fun buildUseCaseObservable(params: b0_2?): o_2<List<JobOffer>> =
        appliedJobsRepository.observeResults()
}
