/*
 * Saves one SCEducationItemModel through EducationRepository.saveEducation as a Completable, and
 * turns a missing item into an erroring Completable.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.repository.EducationRepository

@InjectConstructor
class SCCreateEducationUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userEducationRepository: EducationRepository
) : CompletableUseCase<SCEducationItemModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: SCEducationItemModel?): Completable =
        when {
            // A null item never reaches the repository; the failure is delivered to the subscriber
            // instead of being thrown when the Completable is built.
            params == null -> Completable.error(IllegalArgumentException("params must be provided"))
            else -> userEducationRepository.saveEducation(params)
        }
}
