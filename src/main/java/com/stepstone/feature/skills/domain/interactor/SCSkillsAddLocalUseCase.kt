/*
 * Adds a single skill, given by name, to local storage and emits the Long that the repository's
 * addSkill returns.
 */
package com.stepstone.feature.skills.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor

@InjectConstructor
class SCSkillsAddLocalUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val skillsLocalRepository: SkillsLocalRepository
) : SingleUseCase2<Long, String?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Only null is rejected, as a Single error with IllegalArgumentException. An empty or blank
     * string is not null and is passed to addSkill unchanged.
     */
    override fun buildUseCaseObservable(params: String?): Single<Long> =
        params?.let {
            skillsLocalRepository.addSkill(newSkill = it)
        } ?: missingParamsError()

    private fun <T> missingParamsError() = Single.error<T>(
        IllegalArgumentException("Skills add params shouldn't be null")
    )
}
