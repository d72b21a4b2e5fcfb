/*
 * Emits the favourite count from FavouritesProvider as one Long. Threading and Rx setup come from
 * the SingleUseCase2 base class through the first three constructor arguments.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.FavouritesProvider
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor
import kotlin.Unit

@InjectConstructor
class SCGetViewedJobsCountUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val viewedJobsRepository: FavouritesProvider
) : SingleUseCase2<Long, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are never read, so null is accepted. The Single from getFavouriteCount is returned
     * unchanged.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<Long> =
        viewedJobsRepository.getFavouriteCount()
}
