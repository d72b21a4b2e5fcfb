/*
 * Returns ApplyStatusRepository.clearApplyStatuses as a Completable and takes no input of its own.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.repository.ApplyStatusRepository

@InjectConstructor
class SCDeleteAllApplicationsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val applyStatusRepository: ApplyStatusRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is Unit? and is never read, so null and Unit behave the same. The Completable comes
     * straight from the repository.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable {
        return applyStatusRepository.clearApplyStatuses()
    }
}
