/*
 * Creates one work experience entry through WorkExperienceRepository.createWorkExperience as a
 * Completable, and rejects a missing model with an error.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor
import app.repository.WorkExperienceRepository

@InjectConstructor
class SCCreateWorkExperienceUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userWorkExperienceRepository: WorkExperienceRepository
) : CompletableUseCase<WorkExperienceModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: WorkExperienceModel?): Completable =
        when {
            // A null model yields an erroring Completable and the repository is left untouched;
            // any other value is passed through unchanged.
            params == null -> Completable.error(IllegalArgumentException("params must be provided"))
            else -> userWorkExperienceRepository.createWorkExperience(params)
        }
}
