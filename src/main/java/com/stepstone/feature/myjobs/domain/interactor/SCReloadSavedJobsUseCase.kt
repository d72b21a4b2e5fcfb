package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.SavedIdsProvider
import io.reactivex.Completable as b_2
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import kotlin.Unit as b0_2

/**
 * The repository comes first here, unlike the sibling use cases. The injector matches by type, so
 * only direct constructor calls depend on this order.
 */
@InjectConstructor
class SCReloadSavedJobsUseCase(
    private val savedJobsRepository: SavedIdsProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<b0_2>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: b0_2?): b_2 = savedJobsRepository.refreshSavedSearches()
}
