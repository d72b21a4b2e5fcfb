/*
 * Passes an Int to EducationRepository.deleteEducation and returns its Completable, rejecting a
 * missing Int with an error.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.repository.EducationRepository

@InjectConstructor
class SCDeleteEducationUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userEducationRepository: EducationRepository
) : CompletableUseCase<Int>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Int?): Completable =
        when {
            // A null Int fails the Completable with IllegalArgumentException before the repository
            // is reached. Any Int, including zero or a negative one, is forwarded as is.
            params == null -> Completable.error(IllegalArgumentException("params must be provided"))
            else -> userEducationRepository.deleteEducation(params)
        }
}
