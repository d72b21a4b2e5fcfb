/*
 * Logs a user in from a magic-link URI carrying a token parameter, through BaseLoginInteractor's
 * hooks. validateParams returns null when all checks pass and a ready result otherwise.
 * authenticate exchanges the token for a session through AuthRepository.refreshSession and maps
 * the response to an AuthenticationResult. Both failure hooks report the same login failure event,
 * and the login method is always MAGIC_LINK.
 */
package com.stepstone.feature.login.domain.interactor

import android.net.Uri
import com.stepstone.base.core.common.extension.getQueryParameterIgnoreCase
import com.stepstone.base.core.common.extension.hasQueryParameterIgnoreCase
import com.stepstone.base.domain.interactor.BaseLoginInteractor
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import logintracking.LoginEventTrackingRepository
import model.TokenResponse
import app.repository.AuthRepository
import app.repository.AuthSessionStore.LoginMethod
import app.repository.ErrorReporter
import app.repository.PreferencesStore
import toothpick.InjectConstructor

@InjectConstructor
class SCLogUserInWithMagicLinkUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val nonFatalEventTrackingRepository: ErrorReporter,
    private val localeUtil: SCLocaleUtil,
    private val preferencesRepository: PreferencesStore,
    private val oAuthRepository: AuthRepository,
    private val loginEventTrackingRepository: LoginEventTrackingRepository
) : BaseLoginInteractor<Uri>(threadExecutor, postExecutionThread, rxFactory) {

    companion object {
        private const val PARAM_TOKEN = "token"
    }

    override fun validateParams(params: Uri?): Single<LoginResult>? {
        // Checks run in this order and the first match wins. A null Uri is invalid; a Uri without
        // the token, an existing session (sessionStore comes from the base class) or a rejected
        // host each yield LoggedOut, after a different ErrorReporter call.
        return when {
            params == null -> invalidParamsResult("'params' cannot be null.")
            !params.hasQueryParameterIgnoreCase(PARAM_TOKEN) -> {
                nonFatalEventTrackingRepository.hideError()
                Single.just(LoginResult.LoggedOut)
            }
            sessionStore.isLoggedIn() -> {
                nonFatalEventTrackingRepository.retry()
                Single.just(LoginResult.LoggedOut)
            }
            !isValidHost(params) -> {
                nonFatalEventTrackingRepository.clearErrors()
                Single.just(LoginResult.LoggedOut)
            }
            else -> null
        }
    }

    override fun authenticate(params: Uri): Single<AuthenticationResult> {
        // The !! throws if the token parameter cannot be read; validateParams already turns URIs
        // lacking it into LoggedOut.
        val token = params.getQueryParameterIgnoreCase(PARAM_TOKEN)!!
        return oAuthRepository.refreshSession(token)
            .map(::toLoginResult)
    }

    override fun trackAuthenticationLoginFailure() = reportLoginFailure()

    override fun trackGenericLoginFailure() = reportLoginFailure()

    private fun reportLoginFailure() {
        loginEventTrackingRepository.trackLoginFailure()
    }

    private fun toLoginResult(it: TokenResponse) = AuthenticationResult(
        it.accessToken,
        it.refreshToken,
        it.userId,
        it.expiresIn.toLong()
    )

    private fun isValidHost(params: Uri): Boolean {
        return when {
            // With the check enabled, the host must contain the stored notification id: with id
            // abc, host xabcy passes and xyz fails. A missing host is tested as an empty string.
            localeUtil.isHostCheckEnabled -> {
                (params.host ?: "").contains(preferencesRepository.getNotificationId())
            }
            else -> true
        }
    }

    override fun toCredentials(params: Uri): LoginMethod =
        LoginMethod.MAGIC_LINK
}
