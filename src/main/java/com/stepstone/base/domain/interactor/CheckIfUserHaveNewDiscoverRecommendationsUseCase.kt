/*
 * Tells whether any pending listings are stored, reading the local store only when the Single is
 * subscribed. The listings themselves are not passed on.
 */
package com.stepstone.base.domain.interactor

import app.repository.SavedListingsStore
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase2

/** True when stored recommendations wait to be seen on the Discover tab. */
class CheckIfUserHaveNewDiscoverRecommendationsUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recommendationsLocalRepository: SavedListingsStore
) : SingleUseCase2<Boolean, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * An empty list from getPendingListings gives false, and a single pending listing is enough
     * for true.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<Boolean> =
        Single.fromCallable { recommendationsLocalRepository.getPendingListings().isNotEmpty() }
}
