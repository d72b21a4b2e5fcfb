package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.FavouritesProvider
import io.reactivex.Completable as b_2
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import kotlin.Unit as b0_2

@InjectConstructor
class SCReloadViewedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val viewedJobsRepository: FavouritesProvider
) : CompletableUseCase<b0_2>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are never read, so null is accepted. Completion or failure is exactly that of
     * refreshFavourites, with no retry.
     */
    override fun buildUseCaseObservable(params: b0_2?): b_2 =
        viewedJobsRepository.refreshFavourites()
}
