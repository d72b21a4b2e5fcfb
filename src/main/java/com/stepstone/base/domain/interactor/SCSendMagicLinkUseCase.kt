/*
 * Builds a Completable that sends the given email through the email subscription repository's
 * subscribeEmail. It first checks connectivity and then the email, and clears the register user
 * model before calling the repository.
 */
package com.stepstone.base.domain.interactor

import com.android.volley.NoConnectionError
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import app.repository.EmailSubscriptionRepository
import app.repository.UserRepository
import usecase.CompletableUseCase
import javax.inject.Inject

class SCSendMagicLinkUseCase @Inject constructor(
    private val connectionChecker: SCConnectionChecker,
    private val loginRepository: EmailSubscriptionRepository,
    private val userRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : CompletableUseCase<String>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Completable =
        when {
            // Connectivity is checked first, so when offline a null email still ends in
            // NoConnectionError rather than the argument error.
            !connectionChecker.isConnected() -> Completable.error(NoConnectionError())
            params == null -> Completable.error(IllegalArgumentException("email shouldn't be null"))
            else -> {
                // This runs while the stream is built, before subscribeEmail's Completable is
                // subscribed, so the model is cleared even if sending later fails.
                userRepository.setRegisterUserModel(null)
                loginRepository.subscribeEmail(params)
            }
        }
}
