/*
 * Saves search criteria with RecentSearchRepository.saveSearch and emits the resulting
 * RecentSearch through a Single.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase
import app.models.RecentSearch
import app.models.SearchCriteriaModel
import toothpick.InjectConstructor
import app.repository.RecentSearchRepository

@InjectConstructor
class SCCreateFirstRecentSearchInDatabaseUseCase constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val recentSearchRepository: RecentSearchRepository
) : SingleUseCase<RecentSearch, SearchCriteriaModel>(threadExecutor, postExecutionThread, rxFactory) {
    override fun buildUseCaseSingle(params: SearchCriteriaModel?): Single<RecentSearch> {
        // Null criteria short-circuit to Single.error, so saveSearch only ever receives a non-null
        // SearchCriteriaModel.
        if (params == null) {
            return Single.error(IllegalArgumentException("params can't be null"))
        }
        // This calls saveSearch, unlike SCCreateOrUpdateRecentSearchInDatabaseUseCase, which calls
        // upsertSearch with the same input type.
        return recentSearchRepository.saveSearch(params)
    }
}
