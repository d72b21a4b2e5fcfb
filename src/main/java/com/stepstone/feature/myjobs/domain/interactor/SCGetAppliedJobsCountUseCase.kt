/*
 * Emits the result count from SearchResultsProvider as one Long. The three constructor arguments
 * go to the SingleUseCase2 base class, which runs the Single with them.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.SearchResultsProvider
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCGetAppliedJobsCountUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val appliedJobsRepository: SearchResultsProvider
) : SingleUseCase2<Long, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The Unit params are never read, so null is fine. No mapping or error handling is added to
     * the provider's Single.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<Long> = appliedJobsRepository.getResultCount()
}
