package com.stepstone.base.core.assistedlogin.presentation.sociallogin

import app.login.LoginProvider
import assistedlogin.SocialUserValidationModel
import assistedlogin.SocialUserValidationParams
import assistedlogin.SocialUserValidationResult
import com.stepstone.base.core.assistedlogin.domain.interactor.SCLogUserInWithSocialCredentialUseCase
import com.stepstone.base.core.assistedlogin.domain.interactor.SCSocialUserValidationUseCase
import com.stepstone.base.domain.interactor.BaseLoginInteractor.LoginResult
import toothpick.InjectConstructor

/**
 * Checks the provider's token with SCSocialUserValidationUseCase and logs accepted users in with
 * SCLogUserInWithSocialCredentialUseCase. Results reach the callbacks given in init until release.
 */
@InjectConstructor
class SCSocialLoginDelegateImpl(
    private val socialUserValidationUseCase: SCSocialUserValidationUseCase,
    private val logUserInWithSocialCredentialUseCase: SCLogUserInWithSocialCredentialUseCase
) : SocialLoginDelegate {

    private var callbacks: SocialLoginDelegate.SocialLoginCallbacks? = null

    override fun init(callbacks: SocialLoginDelegate.SocialLoginCallbacks) {
        this.callbacks = callbacks
    }

    override fun loginWithToken(loginType: LoginProvider, token: String) {
        callbacks?.onSocialLoginStarted()
        socialUserValidationUseCase.execute(
            SocialUserValidationParams(loginType, token),
            onSuccess = ::handleValidationResult,
            onError = { callbacks?.onSocialLoginAborted() }
        )
    }

    private fun handleValidationResult(result: SocialUserValidationResult) {
        val callbacks = callbacks ?: return
        when (result) {
            is SocialUserValidationResult.Ok -> callbacks.onSocialLoginValidate(result.model)
            is SocialUserValidationResult.NeedLogin -> callbacks.onSocialLoginSuccess(result.model)
            is SocialUserValidationResult.NeedRegister -> callbacks.handleNewSocialUser(result.model)
            is SocialUserValidationResult.NeedActivate -> callbacks.onSocialLoginRetry(result.model)
            is SocialUserValidationResult.Code4003 -> callbacks.onSocialLoginRejected(result.model)
            is SocialUserValidationResult.Code4004 -> callbacks.onSocialLoginRejected(result.model)
            is SocialUserValidationResult.Code4005 -> callbacks.onSocialLoginRejected(result.model)
            SocialUserValidationResult.Unknown -> callbacks.onSocialLoginAborted()
        }
    }

    override fun validate(userValidationModel: SocialUserValidationModel) {
        logUserInWithSocialCredentialUseCase.execute(
            userValidationModel,
            onSuccess = { result -> handleLoginResult(result, userValidationModel) },
            onError = { callbacks?.onSocialLoginFailure(userValidationModel) }
        )
    }

    private fun handleLoginResult(result: LoginResult, userValidationModel: SocialUserValidationModel) {
        val callbacks = callbacks ?: return
        if (result.isLoggedIn) {
            callbacks.onWelcomeRequested()
            callbacks.onSocialLoginDone()
        } else {
            callbacks.onSocialLoginFailure(userValidationModel)
        }
    }

    override fun release() {
        socialUserValidationUseCase.dispose()
        logUserInWithSocialCredentialUseCase.dispose()
        callbacks = null
    }
}
