package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import javax.inject.Inject
import app.repository.SavedIdsProvider as SavedJobsRepository
import usecase.SingleUseCase as CheckAlertValidityUseCase
import io.reactivex.Single

/**
 * Params are ignored and the repository's saved ids are read on subscription; the executors are only
 * passed on to the base class.
 */
class GetSavedJobsIdsUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val savedJobsRepository: SavedJobsRepository
) : CheckAlertValidityUseCase<List<String>, Unit>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    override fun buildUseCaseSingle(params: Unit?): Single<List<String>> = Single.fromCallable { savedJobsRepository.getSavedIds() }
}
