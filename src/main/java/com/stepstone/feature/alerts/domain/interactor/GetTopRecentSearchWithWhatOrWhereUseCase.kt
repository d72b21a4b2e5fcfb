/*
 * Exposes the recent-search repository's search history as an asynchronous use case that takes no
 * parameters. The result is an optional pair of an integer and search criteria, which is passed
 * through unchanged. An empty optional is forwarded as it is, so callers must handle the case
 * where nothing is present.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import java.util.Optional
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject

class GetTopRecentSearchWithWhatOrWhereUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository,
    ) : SingleUseCase2<Optional<Pair<Int, SearchCriteriaModel>>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Single<Optional<Pair<Int, SearchCriteriaModel>>> {
        return recentSearchRepository.getSearchHistory()
    }

}
