/*
 * Logs a user in with username and password. authenticate encodes both through SCUriUtil, calls
 * AuthRepository.login with the login flow, and maps the token response to an AuthenticationResult
 * that includes the expiry as a Long. Only a null params object is rejected, and the login method
 * reported is always DEFAULT.
 */
package com.stepstone.feature.login.domain.interactor

import com.stepstone.base.domain.interactor.BaseLoginInteractor
import com.stepstone.base.util.SCUriUtil
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import model.LoginTypeParamsModel
import model.TokenResponse
import app.repository.AuthRepository
import app.repository.AuthSessionStore.LoginMethod
import toothpick.InjectConstructor

@InjectConstructor
class SCLogUserInWithPasswordUseCase(
    private val oAuthRepository: AuthRepository,
    private val uriUtil: SCUriUtil,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : BaseLoginInteractor<LoginTypeParamsModel>(threadExecutor, postExecutionThread, rxFactory) {

    private fun fetchTokens(username: String, password: String, loginFlow: String): Single<TokenResponse> {
        // Only the credentials are encoded; loginFlow is passed as given.
        val encodedUsername = uriUtil.encode(username)
        val encodedPassword = uriUtil.encode(password)

        return oAuthRepository.login(
            encodedUsername,
            encodedPassword,
            loginFlow
        )
    }

    override fun authenticate(params: LoginTypeParamsModel): Single<AuthenticationResult> =
        fetchTokens(params.username, params.password, loginFlow = params.loginFlow).map(::toLoginResult)

    /**
     * expiresIn is converted with toLong, so 3600 becomes 3600L; the other three fields are copied
     * as they are.
     */
    private fun toLoginResult(it: TokenResponse) = AuthenticationResult(
        it.accessToken,
        it.refreshToken,
        it.userId,
        it.expiresIn.toLong()
    )

    override fun validateParams(params: LoginTypeParamsModel?): Single<LoginResult>? {
        return if (params == null) invalidParamsResult("LoginTypeParamsModel shouldn't be null") else null
    }

    override fun toCredentials(params: LoginTypeParamsModel): LoginMethod = LoginMethod.DEFAULT
}
