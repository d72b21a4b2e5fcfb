/*
 * Activates a user account from a URI by sending its secret query parameter to
 * UserRepository.verifySecret as a Completable. Both checks run when the Completable is built, not
 * on subscription. With no connection it returns a no-connection request error, and a missing or
 * blank secret gives an IllegalStateException. Otherwise, verification errors go to the failure
 * appender with a label, and the result passes through the authentication failure interceptor.
 */
package com.stepstone.feature.login.domain.interactor

import android.net.Uri
import com.android.volley.NoConnectionError
import com.stepstone.base.core.common.extension.getQueryParameterIgnoreCase
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderCompletable
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.CompletableSource
import com.stepstone.base.network.error.SCRequestResponseError
import app.repository.UserRepository
import toothpick.InjectConstructor
import usecase.CompletableUseCase

@InjectConstructor
class SCActivateUserUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,

    private val connectionChecker: SCConnectionChecker,
    private val userRepository: UserRepository,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderCompletable,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor
) : CompletableUseCase<Uri>(
    threadExecutor, postExecutionThread, rxFactory
) {

    companion object {
        private const val PARAM_SECRET = "secr"
    }

    override fun buildUseCaseObservable(params: Uri?): Completable {
        if (!connectionChecker.isConnected()) {
            return Completable.error(SCRequestResponseError(NoConnectionError()))
        }
        // A null Uri yields a null secret and falls into the error branch below, and so does a
        // secret made only of spaces.
        val secret = params?.getQueryParameterIgnoreCase(PARAM_SECRET)
        return when {
            secret.isNullOrBlank() -> Completable.error(IllegalStateException("params can't be null or empty"))
            else -> userRepository.verifySecret(secret)
                .onErrorResumeNext(::mapActivationError)
                .compose(authenticationFailureInterceptor)
        }
    }

    private fun mapActivationError(error: Throwable): CompletableSource {
        return authenticationFailureSourceAppender.append(error, "Login - user activation")
    }
}
