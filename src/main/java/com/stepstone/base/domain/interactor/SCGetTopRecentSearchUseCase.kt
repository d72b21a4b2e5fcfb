package com.stepstone.base.domain.interactor

import java.util.Optional as a_2
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import javax.inject.Inject
import app.repository.RecentSearchRepository
import kotlin.Unit as b0_2
import usecase.SingleUseCase

/**
 * The params argument is never read; each run hands back the repository's observeRecentSearches
 * result unchanged, whether params is null or not.
 */
class SCGetTopRecentSearchUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
) : SingleUseCase<a_2<RecentSearch>, b0_2?>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseSingle(params: b0_2?) =
        recentSearchRepository.observeRecentSearches()
}
