/*
 * Triggers SavedIdsProvider.refreshSavedSearches as a Completable. It has no result value, and its
 * threading comes from the CompletableUseCase base class.
 */
package com.stepstone.feature.myjobs.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import app.repository.SavedIdsProvider
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import kotlin.Unit

/**
 * The repository comes first in this constructor, unlike its siblings. Toothpick resolves
 * arguments by type, so the order matters only to direct callers.
 */
@InjectConstructor
class SCReloadSavedJobsUseCase(
    private val savedJobsRepository: SavedIdsProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Completable = savedJobsRepository.refreshSavedSearches()
}
