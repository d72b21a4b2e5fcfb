/*
 * Deletes one locally stored skill by its local id and emits the Int that the repository's delete
 * returns.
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
class SCDeleteLocalSkillUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val skillsLocalRepository: SkillsLocalRepository
) : SingleUseCase2<Int, Long?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * A null id never reaches the repository. The failure comes as a Single error carrying
     * IllegalArgumentException rather than a thrown exception, so subscribers must handle onError.
     */
    override fun buildUseCaseObservable(params: Long?): Single<Int> =
        params?.let {
            skillsLocalRepository.deleteSkillById(localId = it)
        } ?: Single.error(
            IllegalArgumentException("Skills local delete params shouldn't be null")
        )
}
