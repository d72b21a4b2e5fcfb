/*
 * Exposes the local skill list as a stream. It can emit more than once, whenever the repository's
 * observable does, unlike the one-shot Single use cases beside it.
 */
package com.stepstone.feature.skills.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Observable
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.ObservableUseCase
import app.models.SkillModel
import toothpick.InjectConstructor

@InjectConstructor
class SCListenForSkillsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val skillsRepository: SkillsLocalRepository
) : ObservableUseCase<List<SkillModel>, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The Unit parameter is ignored. The repository stream is returned as-is, so its own emission,
     * completion and error behaviour is what subscribers see.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<List<SkillModel>> = skillsRepository.observeSkills()

}
