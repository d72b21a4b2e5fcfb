/*
 * Returns the education model from the education repository as a Single. This use case takes no
 * input: its Unit param is ignored, so a null param is accepted. The repository's Single is
 * returned unchanged.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.domain.model.SCEducationModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import app.repository.EducationRepository
import toothpick.InjectConstructor
import usecase.SingleUseCase

@InjectConstructor
class SCGetEducationUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val educationRepository: EducationRepository
) : SingleUseCase<SCEducationModel, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * No validation is done because the param is never read.
     */
    public override fun buildUseCaseSingle(params: Unit?): Single<SCEducationModel> {
        return educationRepository.getEducation()
    }
}
