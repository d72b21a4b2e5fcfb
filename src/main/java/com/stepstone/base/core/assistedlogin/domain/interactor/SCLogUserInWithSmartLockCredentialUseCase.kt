/*
 * Logs a user in from a SmartLock credential by exchanging its id and password for OAuth tokens
 * through AuthRepository. It fills in the hooks of BaseLoginInteractor: validateParams screens the
 * credential, authenticate fetches and converts the tokens, keepLoginCredentials stores the
 * credential back in SmartLockRepository, and toCredentials labels the session as a SmartLock
 * login.
 */
package com.stepstone.base.core.assistedlogin.domain.interactor

import com.stepstone.base.domain.interactor.BaseLoginInteractor
import com.stepstone.base.domain.interactor.BaseLoginInteractor.AuthenticationResult
import com.stepstone.base.domain.interactor.BaseLoginInteractor.LoginResult
import com.stepstone.base.util.SCUriUtil
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import assistedlogin.SmartLockCredential
import assistedlogin.SmartLockRepository
import executor.PostExecutionThread
import executor.ThreadExecutor
import model.TokenResponse as OAuthTokens
import toothpick.InjectConstructor
import app.repository.AuthRepository
import app.repository.AuthSessionStore.LoginMethod

@InjectConstructor
class SCLogUserInWithSmartLockCredentialUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val smartLockRepository: SmartLockRepository,
    private val oAuthRepository: AuthRepository,
    private val uriUtil: SCUriUtil
) : BaseLoginInteractor<SmartLockCredential>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Returns null when the credential is usable, otherwise an invalid-params result; the id is
     * not checked here, only the presence of the object and its password.
     */
    override fun validateParams(params: SmartLockCredential?): Single<LoginResult>? {
        val result = when {
            params == null -> invalidParamsResult("'params' cannot be null.")

            params.password == null -> invalidParamsResult("SmartLock password cannot be null.")

            else -> null
        }

        return result
    }

    override fun authenticate(params: SmartLockCredential): Single<AuthenticationResult> {
        val login = params.id
        // The non-null assertion holds only because validateParams rejects a null password;
        // calling authenticate without that check can throw.
        val password = params.password!!

        return fetchTokens(login, password).map { it.toAuthenticationResult() }
    }

    override fun keepLoginCredentials(params: SmartLockCredential) {
        smartLockRepository.rememberCredential(params)
    }

    // Credentials are URI-encoded before they are sent with the standard login method
    private fun fetchTokens(username: String, password: String) =
        oAuthRepository.login(uriUtil.encode(username), uriUtil.encode(password), "STANDARD")

    /**
     * Ignores params: every credential handled here is recorded as a SmartLock login.
     */
    override fun toCredentials(params: SmartLockCredential): LoginMethod = LoginMethod.SMART_LOCK

    companion object {
        private fun OAuthTokens.toAuthenticationResult() =
            AuthenticationResult(this.accessToken, this.refreshToken, this.userId, this.expiresIn)
    }
}
