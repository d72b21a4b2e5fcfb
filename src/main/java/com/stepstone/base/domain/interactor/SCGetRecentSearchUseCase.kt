/*
 * Returns the recent-search value exposed by the recent search repository as a Single of Optional,
 * so the subscriber receives an empty Optional when no recent search is present. This use case
 * takes no input.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.models.RecentSearch
import java.util.Optional
import app.repository.RecentSearchRepository
import usecase.SingleUseCase

class SCGetRecentSearchUseCase @Inject constructor(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val recentSearchRepository: RecentSearchRepository
) : SingleUseCase<Optional<RecentSearch>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The Unit param is ignored, and the repository's Single is returned without any extra
     * operators.
     */
    public override fun buildUseCaseSingle(params: Unit?): Single<Optional<RecentSearch>> = recentSearchRepository.observeSearches()
}
