/*
 * Registers a new account and treats it as a login through BaseLoginInteractor's hooks.
 * authenticate sends the registration model with a source label to UserRepository.registerUser.
 * loadUserInfo then builds the user from the same model and the returned user id instead of
 * fetching it, and stores it as the logged-in user. The login method follows the model's provider,
 * and a successful login triggers the inherited registerNativeCid.
 */
package com.stepstone.feature.login.domain.interactor

import assistedlogin.AssistedLoginEventTrackingRepository
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.domain.interactor.BaseLoginInteractor
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import model.TokenResponse
import app.models.UserInfo
import app.repository.AuthSessionStore.LoginMethod
import app.repository.UserRepository
import app.login.LoginProvider
import toothpick.InjectConstructor

@InjectConstructor
class SCRegisterUserUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val userRepository: UserRepository,
    private val assistedLoginEventTrackingRepository: AssistedLoginEventTrackingRepository
) : BaseLoginInteractor<SCUserRegisterModel>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * Maps each provider to the login method of the same name.
     */
    private fun toLoginType(socialLoginType: LoginProvider) = when (socialLoginType) {
        LoginProvider.FACEBOOK -> LoginMethod.FACEBOOK
        LoginProvider.GOOGLE -> LoginMethod.GOOGLE
        LoginProvider.DEFAULT -> LoginMethod.DEFAULT
    }.exhaustive

    /**
     * Built from the registration input, not fetched: a new account starts hidden from recruiters
     * with no attachments. The !! throws if the registration response carried no user id.
     */
    private fun transformToUserInfo(user: SCUserRegisterModel, authenticationResult: AuthenticationResult) = UserInfo(
        id = authenticationResult.userId!!,
        firstName = user.firstName,
        lastName = user.lastName,
        email = user.email,
        letRecruiterFindMe = false,
        attachments = emptyList()
    )

    override fun authenticate(params: SCUserRegisterModel): Single<AuthenticationResult> {
        return userRepository.registerUser(params, getRegistrationSource(params.loginType))
            .map(::toAuthenticationResult)
    }

    override fun loadUserInfo(params: SCUserRegisterModel, authenticationResult: AuthenticationResult): Single<UserInfo> {
        return Single.just(transformToUserInfo(params, authenticationResult))
            .doOnSuccess { userRepository.setLoggedInUser(it) }
    }

    private fun getRegistrationSource(socialLoginType: LoginProvider): String {
        // FACEBOOK and GOOGLE give SOCIAL_LOGIN; the else branch covers DEFAULT, the only other
        // provider the exhaustive mapping above lists.
        return when (socialLoginType) {
            LoginProvider.FACEBOOK,
            LoginProvider.GOOGLE -> "SOCIAL_LOGIN"
            else -> "STANDARD"
        }
    }

    /**
     * Unlike the login use cases, no expiry is passed, so that AuthenticationResult parameter
     * takes its default.
     */
    private fun toAuthenticationResult(it: TokenResponse) = AuthenticationResult(
        it.accessToken,
        it.refreshToken,
        it.userId
    )

    override fun validateParams(params: SCUserRegisterModel?): Single<LoginResult>? {
        // Only null is rejected; the contents of the fields are not checked here.
        return if (params == null) {
            invalidParamsResult("Params must be provided")
        } else null
    }

    /**
     * Forwards the id unchanged to the assisted login tracking repository.
     */
    override fun trackNativeRegistration(cid: String) {
        assistedLoginEventTrackingRepository.trackNativeRegistration(cid)
    }

    override fun toCredentials(params: SCUserRegisterModel): LoginMethod = toLoginType(params.loginType)

    /**
     * Both arguments are ignored; success handling here consists only of registerNativeCid.
     */
    override fun trackLoginSuccess(userInfoModel: UserInfo, params: SCUserRegisterModel) {
        registerNativeCid()
    }
}
