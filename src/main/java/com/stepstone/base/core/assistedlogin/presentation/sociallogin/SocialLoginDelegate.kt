package com.stepstone.base.core.assistedlogin.presentation.sociallogin

import app.login.LoginProvider
import assistedlogin.SocialUserValidationModel

/**
 * Turns a social provider's token into a session: asks the backend about the social user, then
 * logs the user in or hands them on to registration; each outcome goes to the callbacks.
 */
interface SocialLoginDelegate {

    fun init(callbacks: SocialLoginCallbacks)

    fun loginWithToken(loginType: LoginProvider, token: String)

    /** Logs in a social user the backend accepted. */
    fun validate(userValidationModel: SocialUserValidationModel)

    fun release()

    interface SocialLoginCallbacks {
        /** The backend check of the provider's token has started. */
        fun onSocialLoginStarted()
        /** The account exists and is active: it can be logged in with [SocialLoginDelegate.validate]. */
        fun onSocialLoginValidate(userValidationModel: SocialUserValidationModel)
        /** The account exists but must log in with its e-mail. */
        fun onSocialLoginSuccess(userValidationModel: SocialUserValidationModel)
        /** Logged in: the welcome message is due. */
        fun onWelcomeRequested()
        /** Logging in the accepted social user failed. */
        fun onSocialLoginFailure(userValidationModel: SocialUserValidationModel)
        fun onSocialLoginCancelled()
        /** The backend refused the social account. */
        fun onSocialLoginRejected(userValidationModel: SocialUserValidationModel)
        /** The login has ended; the flow can close. */
        fun onSocialLoginDone()
        /** No account yet for this social user: registration comes next. */
        fun handleNewSocialUser(userValidationModel: SocialUserValidationModel)
        /** The token could not be checked (no connection, unknown answer). */
        fun onSocialLoginAborted()
        /** The account is not activated yet: the user goes on with the e-mail flow. */
        fun onSocialLoginRetry(userValidationModel: SocialUserValidationModel)
        fun onSocialLoginRestart()
    }
}
