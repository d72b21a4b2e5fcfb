/*
 * Completes when FavouritesProvider.refreshFavourites completes. It is the reload step for the
 * list that SCGetViewedJobsUseCase streams.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.FavouritesProvider
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCReloadViewedJobsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val viewedJobsRepository: FavouritesProvider
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are unused. The Completable from refreshFavourites is returned unchanged.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable =
        viewedJobsRepository.refreshFavourites()
}
