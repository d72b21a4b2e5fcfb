/*
 * Reports whether there are any pending jobs by loading the search results provider's results and
 * checking whether the list is empty.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import app.repository.SearchResultsProvider

class SCCheckIfUserHavePendingJobsUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val appliedJobsRepository: SearchResultsProvider
) : SingleUseCase2<Boolean, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Emits true when the loaded results contain at least one entry and false when there are none.
     * The params are ignored.
     */
    public override fun buildUseCaseObservable(params: Unit?): Single<Boolean> =
            appliedJobsRepository.loadResults()
                    .map { it.isNotEmpty() }
}
