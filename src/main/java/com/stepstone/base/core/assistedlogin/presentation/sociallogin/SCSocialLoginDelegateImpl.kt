/*
 * Two parallel flows share the same two use cases: loginWithToken and validate report to
 * SocialLoginCallbacks, while authenticate and confirmUser report to a SocialLoginEvents.Listener.
 * In both, the first call validates the provider token and maps the result to an event, and a
 * second call with the returned model performs the sign-in. A flow reports only to its own
 * receiver, so results are dropped when that receiver is null, even if the other one is set.
 */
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
 * SCLogUserInWithSocialCredentialUseCase. Results reach the callbacks given in init (or the listener
 * given in setListener) until release.
 */
@InjectConstructor
class SCSocialLoginDelegateImpl(
    private val socialUserValidationUseCase: SCSocialUserValidationUseCase,
    private val logUserInWithSocialCredentialUseCase: SCLogUserInWithSocialCredentialUseCase
) : SocialLoginDelegate {

    /**
     * Both receivers may be set at once; each flow reads only its own.
     */
    private var callbacks: SocialLoginDelegate.SocialLoginCallbacks? = null
    private var listener: SocialLoginEvents.Listener? = null

    override fun init(callbacks: SocialLoginDelegate.SocialLoginCallbacks) {
        this.callbacks = callbacks
    }

    override fun loginWithToken(loginType: LoginProvider, token: String) {
        // Started is reported before the request runs; a validation error reports aborted.
        callbacks?.onSocialLoginStarted()
        socialUserValidationUseCase.execute(
            SocialUserValidationParams(loginType, token),
            onSuccess = ::handleValidationResult,
            onError = { callbacks?.onSocialLoginAborted() }
        )
    }

    private fun handleValidationResult(result: SocialUserValidationResult) {
        // Read into a local, so a single null check covers every branch.
        val callbacks = callbacks ?: return
        // Each validation result selects one callback, e.g. NeedRegister calls handleNewSocialUser
        // with its model, and all three error codes lead to onSocialLoginRejected.
        when (result) {
            is SocialUserValidationResult.Ok -> callbacks.onSocialLoginValidate(result.model)
            is SocialUserValidationResult.NeedLogin -> callbacks.onSocialLoginSuccess(result.model)
            is SocialUserValidationResult.NeedRegister -> callbacks.handleNewSocialUser(result.model)
            is SocialUserValidationResult.NeedActivate -> callbacks.onSocialLoginRetry(result.model)
            is SocialUserValidationResult.Code4003 -> callbacks.onSocialLoginRejected(result.model)
            is SocialUserValidationResult.Code4004 -> callbacks.onSocialLoginRejected(result.model)
            is SocialUserValidationResult.Code4005 -> callbacks.onSocialLoginRejected(result.model)
            // Unknown carries no model, so only aborted can be reported.
            SocialUserValidationResult.Unknown -> callbacks.onSocialLoginAborted()
        }
    }

    override fun validate(userValidationModel: SocialUserValidationModel) {
        // An error and a result that is not logged in both report failure with the same model.
        logUserInWithSocialCredentialUseCase.execute(
            userValidationModel,
            onSuccess = { result -> handleLoginResult(result, userValidationModel) },
            onError = { callbacks?.onSocialLoginFailure(userValidationModel) }
        )
    }

    private fun handleLoginResult(result: LoginResult, userValidationModel: SocialUserValidationModel) {
        val callbacks = callbacks ?: return
        // On success, the welcome request always comes before done.
        if (result.isLoggedIn) {
            callbacks.onWelcomeRequested()
            callbacks.onSocialLoginDone()
        } else {
            callbacks.onSocialLoginFailure(userValidationModel)
        }
    }

    /** For screens that follow the social user through [SocialLoginEvents.Listener]. */
    fun setListener(listener: SocialLoginEvents.Listener) {
        this.listener = listener
    }

    /**
     * Checks the provider's token; the listener hears whether the account exists and may sign in. An accepted account
     * is the one the user picked on the provider's screen, so it is confirmed at once and signed in ([confirmUser]).
     */
    fun authenticate(loginType: LoginProvider, token: String) {
        // A validation error is reported as onCancelled, the same as an Unknown result.
        socialUserValidationUseCase.execute(
            SocialUserValidationParams(loginType, token),
            onSuccess = ::reportValidationResult,
            onError = { listener?.onCancelled() }
        )
    }

    private fun reportValidationResult(result: SocialUserValidationResult) {
        val listener = listener ?: return
        when (result) {
            is SocialUserValidationResult.Ok -> {
                listener.onSocialUserValidated(result.model)
                listener.onSocialUserConfirmed(result.model)
            }
            is SocialUserValidationResult.NeedLogin -> listener.onSocialUserValidated(result.model)
            is SocialUserValidationResult.NeedRegister -> listener.onSocialUserNotFound(result.model)
            is SocialUserValidationResult.NeedActivate -> listener.onSocialUserPending(result.model)
            is SocialUserValidationResult.Code4003 -> listener.onSocialUserRejected(result.model)
            is SocialUserValidationResult.Code4004 -> listener.onSocialUserRejected(result.model)
            is SocialUserValidationResult.Code4005 -> listener.onSocialUserRejected(result.model)
            SocialUserValidationResult.Unknown -> listener.onCancelled()
        }
    }

    /** Signs in the social user the person confirmed; a failed sign-in counts as cancelled. */
    fun confirmUser(userValidationModel: SocialUserValidationModel) {
        // onSocialUserAuthenticated receives the model passed in, not anything taken from the
        // login result.
        logUserInWithSocialCredentialUseCase.execute(
            userValidationModel,
            onSuccess = { result ->
                if (result.isLoggedIn) listener?.onSocialUserAuthenticated(userValidationModel) else listener?.onCancelled()
            },
            onError = { listener?.onCancelled() }
        )
    }

    /**
     * Once both receivers are null, init or setListener must be called again before a new flow can
     * report anywhere.
     */
    override fun release() {
        socialUserValidationUseCase.dispose()
        logUserInWithSocialCredentialUseCase.dispose()
        callbacks = null
        listener = null
    }
}
