/*
 * Updates one education entry through the education repository and returns that repository's
 * Completable as is, so its errors reach the subscriber unchanged.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.repository.EducationRepository
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class SCUpdateEducationUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userEducationRepository: EducationRepository
) : CompletableUseCase<SCEducationItemModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: SCEducationItemModel?): Completable =
        if (params == null) {
            // The null check happens when the stream is built, but the error reaches the
            // subscriber only on subscription, through onError.
            Completable.error(IllegalArgumentException("params must be provided"))
        } else {
            userEducationRepository.updateEducation(params)
        }
}
