/*
 * Reads the stored recent search criteria once as a Single. When the repository's Optional is
 * empty, a default SearchCriteriaModel is put in its place, so subscribers always get a model.
 */
package com.stepstone.feature.resultlist.domain

import executor.PostExecutionThread
import executor.ThreadExecutor
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import usecase.SingleUseCase2
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject

/**
 * UseCase which observes on stored [SearchCriteriaModel] in repository.
 */
class GetRecentSearchCriteriaUseCase @Inject constructor(
    private val recentSearchRepository: RecentSearchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<SearchCriteriaModel, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The params argument is ignored, so callers may pass Unit or null.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<SearchCriteriaModel> =
        recentSearchRepository.observeSearchData().map { it.orElse(SearchCriteriaModel()) }
}
