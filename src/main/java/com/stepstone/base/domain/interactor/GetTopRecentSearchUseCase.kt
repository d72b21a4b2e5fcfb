/*
 * Wraps the recent-search repository's Single so it runs on the shared executor and post-execution
 * threads.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import app.repository.RecentSearchRepository

class GetTopRecentSearchUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val recentSearchRepository: RecentSearchRepository
) : SingleUseCase2<Optional<RecentSearch>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The params are ignored; the Optional the repository emits is passed through unchanged and
     * may be empty.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<Optional<RecentSearch>> =
            recentSearchRepository.observeRecentSearches()
}
