/*
 * Completes a login for a social account that has already been validated, reusing the tokens
 * carried in SocialUserValidationModel instead of calling a server. After validateParams confirms
 * a refresh token exists, authenticate wraps the model's tokens, toCredentials derives the login
 * method from its loginType, and trackLoginSuccess chooses between native-registration and plain
 * login tracking.
 */
package com.stepstone.base.core.assistedlogin.domain.interactor

import com.stepstone.base.domain.interactor.BaseLoginInteractor
import com.stepstone.base.domain.interactor.BaseLoginInteractor.AuthenticationResult
import com.stepstone.base.domain.interactor.BaseLoginInteractor.LoginResult
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import assistedlogin.SocialUserValidationModel
import executor.PostExecutionThread
import executor.ThreadExecutor
import assistedlogin.AssistedLoginEventTrackingRepository
import app.models.UserInfo
import toothpick.InjectConstructor

@InjectConstructor
class SCLogUserInWithSocialCredentialUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val assistedLoginEventTrackingRepository: AssistedLoginEventTrackingRepository
) : BaseLoginInteractor<SocialUserValidationModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun validateParams(params: SocialUserValidationModel?): Single<LoginResult>? {
        return when {
            params == null -> invalidParamsResult("'params' cannot be null.")

            params.refreshToken.isNullOrEmpty() -> invalidParamsResult("'refreshToken' should not be null")

            else -> null
        }
    }

    override fun authenticate(params: SocialUserValidationModel): Single<AuthenticationResult> {
        // Single.just emits immediately; the access token is passed through unchecked, while the
        // refresh token's non-null assertion relies on the validation above.
        return Single.just(AuthenticationResult(params.accessToken, params.refreshToken!!))
    }

    override fun toCredentials(params: SocialUserValidationModel) = params.loginType.getLoginType()

    override fun trackNativeRegistration(cid: String) {
        assistedLoginEventTrackingRepository.trackNativeRegistration(cid)
    }

    override fun trackLoginSuccess(userInfoModel: UserInfo, params: SocialUserValidationModel) {
        // New users go through registerNativeCid instead of analytics.trackLoginSuccess, so a
        // first social sign-in does not fire the login-success event.
        if (params.isNewUser) {
            registerNativeCid()
        } else {
            analytics.trackLoginSuccess()
        }
    }
}
