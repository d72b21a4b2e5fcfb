package com.stepstone.base.domain.interactor

import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.util.rx.SCRxFactory
import java.util.Optional
import fp.Single
import javax.inject.Inject
import qd.PostExecutionThread
import qd.ThreadExecutor
import sd.SingleUseCase2
import app.repository.RecentSearchRepository

/**
 * Passes the repository's result through unchanged. Any selection and the empty Optional come from
 * RecentSearchRepository.
 */
class GetTopRecentSearchUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val recentSearchRepository: RecentSearchRepository
) : SingleUseCase2<Optional<RecentSearch>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Single<Optional<RecentSearch>> =
            recentSearchRepository.observeRecentSearches()
}
