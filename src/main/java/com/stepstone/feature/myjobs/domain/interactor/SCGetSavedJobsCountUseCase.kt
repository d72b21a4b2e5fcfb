package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.SavedIdsProvider
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCGetSavedJobsCountUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val savedJobsRepository: SavedIdsProvider
) : SingleUseCase2<Long, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are never read, so null is accepted. The count comes unchanged from
     * SavedIdsProvider.getSavedSearchesCount, with no fallback for errors.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<Long> = savedJobsRepository.getSavedSearchesCount()
}
