package com.stepstone.base.core.bottomnavigation.interactor

import app.repository.RecentSearchRepository
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

/**
 * Moves the recent search a notification was about (by its id) to the top of the recent searches,
 * so home opens on its results. Without an id there is nothing to move.
 */
@InjectConstructor
class SCUpdateRecentSearchInDatabaseUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
) : CompletableUseCase<Int>(threadExecutor, postExecutionThread, rxFactory) {

    // The repository's touchSearchById marks the search as just run (it touches, it keeps the row).
    override fun buildUseCaseObservable(params: Int?): Completable =
        params?.let { recentSearchRepository.touchSearchById(it) } ?: Completable.complete()
}
