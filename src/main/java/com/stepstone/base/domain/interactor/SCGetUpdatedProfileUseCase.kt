package com.stepstone.base.domain.interactor

import java.util.Optional
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import app.models.UserInfo
import app.repository.UserRepository
import kotlin.Unit
import usecase.ObservableUseCase

class SCGetUpdatedProfileUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userRepository: UserRepository
) : ObservableUseCase<Optional<UserInfo>, Unit?>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * params is not read; every run returns the repository's current-user stream, with each
     * UserInfo wrapped in Optional.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<Optional<UserInfo>> = userRepository.observeCurrentUser()
}
