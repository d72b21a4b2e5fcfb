/*
 * Saves a list of skill models into local storage as one Completable. Null or empty input is
 * turned into an error before the repository is touched. It is bound as ListResultUseCase.
 */
package com.stepstone.feature.skills.domain.interactor

import com.stepstone.base.domain.interactor.ListResultUseCase
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Completable
import com.stepstone.feature.skills.domain.repository.SkillsLocalRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.CompletableUseCase
import app.models.SkillModel
import toothpick.InjectConstructor

@InjectConstructor
class SCSkillsListAddLocalUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val skillsLocalRepository: SkillsLocalRepository
) : CompletableUseCase<List<SkillModel>>(threadExecutor, postExecutionThread, rxFactory), ListResultUseCase {

    override fun buildUseCaseObservable(params: List<SkillModel>?): Completable {
        return params.saveLocalSkills()
    }

    private fun List<SkillModel>?.saveLocalSkills(): Completable {
        // isNullOrEmpty smart-casts the receiver to a non-null list in the else branch, which is
        // why this can be passed to saveSkills. For example, null or emptyList() give an
        // IllegalArgumentException error, while listOf(skill) is saved.
        return if (isNullOrEmpty()) {
            Completable.error(IllegalArgumentException("Skills list to save in DB shouldn't be empty"))
        } else {
            skillsLocalRepository.saveSkills(skills = this)
        }
    }
}
