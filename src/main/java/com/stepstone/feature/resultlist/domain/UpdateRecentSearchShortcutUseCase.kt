/*
 * Reads the current recent search and, if one is present, passes it to AppShortcutService as the
 * shortcut. If none is present, nothing is set. The Completable only signals completion or an
 * error.
 */
package com.stepstone.feature.resultlist.domain

import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.util.rx.SCRxFactory
import app.contracts.AppShortcutService
import app.repository.RecentSearchRepository
import io.reactivex.Completable
import executor.ThreadExecutor
import executor.PostExecutionThread
import usecase.CompletableUseCase
import javax.inject.Inject

class UpdateRecentSearchShortcutUseCase @Inject constructor(threadExecutor: ThreadExecutor,
                                                            postExecutionThread: PostExecutionThread,
                                                            rxFactory: SCRxFactory,
                                                            private val appShortcutService: AppShortcutService,
                                                            private val recentSearchRepository: RecentSearchRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Completable {
        return recentSearchRepository.observeRecentSearches()
                .filter { it.isPresent() }
                .map { it.get() }
                .map { updateShortcut(it) }
                .ignoreElement()
    }

    private fun updateShortcut(recentSearch: RecentSearch) {
        appShortcutService.setShortcut(recentSearch)
    }
}
