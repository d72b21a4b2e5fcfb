package com.stepstone.base.domain.interactor

import java.util.Optional as a_2
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable as o_2
import javax.inject.Inject
import app.models.UserInfo
import app.repository.UserRepository
import kotlin.Unit as b0_2
import usecase.ObservableUseCase

class SCGetUpdatedProfileUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userRepository: UserRepository
) : ObservableUseCase<a_2<UserInfo>, b0_2?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is not read; every run returns the repository's current-user stream, with each
     * UserInfo wrapped in a_2.
     */
    override fun buildUseCaseObservable(params: b0_2?): o_2<a_2<UserInfo>> = userRepository.observeCurrentUser()
}
