/*
 * Exposes the repository's recent-search stream as a single-shot use case whose result is an
 * Optional RecentSearch, run by the base class on the given executor and post-execution thread.
 */
package com.stepstone.base.domain.interactor

import java.util.Optional
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import javax.inject.Inject
import app.repository.RecentSearchRepository
import kotlin.Unit
import usecase.SingleUseCase

class SCGetTopRecentSearchUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
) : SingleUseCase<Optional<RecentSearch>, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is not read; every build returns the repository's observeRecentSearches result
     * unchanged.
     */
    override fun buildUseCaseSingle(params: Unit?) =
        recentSearchRepository.observeRecentSearches()
}
