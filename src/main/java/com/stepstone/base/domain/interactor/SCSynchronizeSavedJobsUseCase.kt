/*
 * When the user is logged in, it returns the saved-ids provider's clearSavedSearches Completable;
 * otherwise it completes at once. It also implements PostLoginSyncUseCase.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.repository.SavedIdsProvider
import usecase.CompletableUseCase
import javax.inject.Inject

class SCSynchronizeSavedJobsUseCase @Inject constructor(
    private val sessionUtil: SCSessionUtil,
    private val savedJobsRepository: SavedIdsProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory), PostLoginSyncUseCase {

    /**
     * isLoggedIn is read when the stream is built, so a stream built before login completes
     * without clearing anything.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable =
        if (sessionUtil.isLoggedIn())
            savedJobsRepository.clearSavedSearches()
        else
            Completable.complete()
}
