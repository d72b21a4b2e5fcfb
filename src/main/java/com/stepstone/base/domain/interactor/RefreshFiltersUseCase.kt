/*
 * Exposes the filters repository's refresh completable as a use case; params are ignored, and the
 * executors and Rx factory go only to the base runner.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import repository.FiltersRepository
import toothpick.InjectConstructor
import usecase.UseCaseRunner

@InjectConstructor
class RefreshFiltersUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val filtersRepository: FiltersRepository
) : UseCaseRunner<Unit>(
    threadExecutor, postExecutionThread, rxFactory
) {

    override fun buildUseCaseCompletable(params: Unit?) = filtersRepository.refreshFilters()
}
