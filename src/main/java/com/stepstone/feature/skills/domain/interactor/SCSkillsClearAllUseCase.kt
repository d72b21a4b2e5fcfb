/*
 * Removes every locally stored skill and signals only completion or failure. It is bound as
 * VoidCommandUseCase.
 */
package com.stepstone.feature.skills.domain.interactor

import com.stepstone.base.domain.interactor.VoidCommandUseCase
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import toothpick.InjectConstructor

@InjectConstructor
class SCSkillsClearAllUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val skillsLocalRepository: SkillsLocalRepository
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread, rxFactory), VoidCommandUseCase {

    /**
     * ignoreElement discards whatever value clearAll emits, so subscribers see only onComplete, or
     * onError if the clear fails.
     */
    override fun buildUseCaseObservable(params: Unit?): Completable = skillsLocalRepository.clearAll()
        .ignoreElement()
}
