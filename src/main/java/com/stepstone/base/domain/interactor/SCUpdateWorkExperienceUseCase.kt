/*
 * Updates a single work experience entry through the work experience repository and returns that
 * Completable unchanged. A null model yields an IllegalArgumentException error instead.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.repository.WorkExperienceRepository
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class SCUpdateWorkExperienceUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userWorkExperienceRepository: WorkExperienceRepository
) : CompletableUseCase<WorkExperienceModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: WorkExperienceModel?): Completable =
        if (params == null) {
            // Completable.error defers the failure to subscription, so callers see it in onError
            // rather than as a thrown exception.
            Completable.error(IllegalArgumentException("params must be provided"))
        } else {
            userWorkExperienceRepository.updateWorkExperience(params)
        }
}
