/*
 * Reports whether any skills are stored locally. It reads the local skill list once and emits true
 * when the list has at least one entry and false when it is empty. It is bound as
 * FeatureFlagUseCase.
 */
package com.stepstone.feature.skills.domain.interactor

import com.stepstone.base.domain.interactor.FeatureFlagUseCase
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import app.models.SkillModel
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor

@InjectConstructor
class SCCheckIfSkillsPresentUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val skillsLocalRepository: SkillsLocalRepository
) : SingleUseCase2<Boolean, Unit>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread,
    rxFactory = rxFactory
), FeatureFlagUseCase {

    /**
     * The Unit parameter is ignored. An error from getSkills reaches the subscriber unchanged
     * instead of becoming false.
     */
    override fun buildUseCaseObservable(params: Unit?): Single<Boolean> =
        skillsLocalRepository.getSkills()
            .map { it.hasSkills() }

    private fun List<SkillModel>.hasSkills() = isNotEmpty()
}
