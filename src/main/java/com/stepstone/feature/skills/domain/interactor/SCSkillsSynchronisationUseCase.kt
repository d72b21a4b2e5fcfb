package com.stepstone.feature.skills.domain.interactor

import com.stepstone.base.domain.interactor.BooleanResultUseCase
import com.stepstone.base.network.error.AuthenticationFailure
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.skills.domain.repository.SkillsSynchronisationRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase2

/**
 * Sends local deletions and additions to the server, then takes the server's list. Emits true
 * when all steps went through and false when one failed, except an authentication failure, which
 * is passed on as an error.
 */
@InjectConstructor
class SCSkillsSynchronisationUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val skillsSynchronisationRepository: SkillsSynchronisationRepository
) : SingleUseCase2<Boolean, Unit>(threadExecutor, postExecutionThread, rxFactory), BooleanResultUseCase {

    override fun buildUseCaseObservable(params: Unit?): Single<Boolean> =
        with(skillsSynchronisationRepository) {
            Completable.concatArray(syncDeletedSkills(), uploadLocalChanges(), syncFromRemote())
        }
            .toSingleDefault(true)
            .onErrorResumeNext { error: Throwable ->
                if (error is AuthenticationFailure) Single.error(error) else Single.just(false)
            }
}
