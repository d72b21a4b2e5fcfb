/*
 * Looks up a user by email and returns the repository's Single<LoginResult>. When there is no
 * connection or no email, it fails early and never calls the repository.
 */
package com.stepstone.base.domain.interactor

import com.android.volley.NoConnectionError
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import javax.inject.Inject
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase
import app.models.LoginResult
import app.repository.UserRepository

class SCCheckUserStatusUseCase @Inject constructor(
    private val connectionChecker: SCConnectionChecker,
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase<LoginResult, String>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseSingle(params: String?): Single<LoginResult> =
        when {
            // Connectivity is checked first, so with no connection even a null email yields
            // NoConnectionError rather than IllegalArgumentException.
            !connectionChecker.isConnected() ->
                Single.error(NoConnectionError())
            // The error is returned inside the Single rather than thrown, so it reaches the
            // subscriber.
            params == null ->
                Single.error(IllegalArgumentException("email shouldn't be null"))
            else ->
                userRepository.getUserByEmail(params)
        }
}
