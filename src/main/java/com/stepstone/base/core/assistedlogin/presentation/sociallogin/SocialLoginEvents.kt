package com.stepstone.base.core.assistedlogin.presentation.sociallogin

import app.login.LoginProvider
import assistedlogin.SocialUserValidationModel

/**
 * What the social sign-in screen reports to its view model: the provider's token, the welcome
 * message being due, or the sign-in being dismissed.
 */
interface SocialLoginEvents {

    fun showWelcomeMessage()

    fun dismiss()

    fun authenticateWithSocialLogin(socialLoginType: LoginProvider, token: String)

    /** Outcomes of the backend check of a social user, and of the user's choices on the screen. */
    interface Listener {
        /** The account exists and is active. */
        fun onSocialUserValidated(socialUserValidationModel: SocialUserValidationModel)
        /** No account yet for this social user. */
        fun onSocialUserNotFound(socialUserValidationModel: SocialUserValidationModel)
        /** The account waits for activation. */
        fun onSocialUserPending(socialUserValidationModel: SocialUserValidationModel)
        /** The backend refused the social account. */
        fun onSocialUserRejected(socialUserValidationModel: SocialUserValidationModel)
        /** The user confirmed signing in with this account. */
        fun onSocialUserConfirmed(socialUserValidationModel: SocialUserValidationModel)
        fun onCancelled()
        /** Signed in. */
        fun onSocialUserAuthenticated(socialUserValidationModel: SocialUserValidationModel)
        fun onSocialLoginProviderSelected(socialLoginType: LoginProvider)
    }
}
