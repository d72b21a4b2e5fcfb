/*
 * Exposes the repository's full collection of recent search tags as a parameterless
 * SingleUseCase2, without any transformation. Threading is applied by the base class.
 */
package com.stepstone.feature.resultlist.domain

import executor.PostExecutionThread
import executor.ThreadExecutor
import app.repository.RecentSearchRepository
import usecase.SingleUseCase2
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import toothpick.InjectConstructor

@InjectConstructor
class GetRecentSearchFiltersUseCase(
    private val recentSearchRepository: RecentSearchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<Collection<SearchCriteriaMapper>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Params are unused, and the repository Single is returned as is, so its errors reach the
     * subscriber unchanged.
     */
    public override fun buildUseCaseObservable(params: Unit?): Single<Collection<SearchCriteriaMapper>> =
        recentSearchRepository.getAllTags()
}
