package com.stepstone.base.core.assistedlogin.presentation.sociallogin

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.login.LoginProvider

/**
 * Runs a social provider's sign-in screen for a host screen and hands the provider's token (or the
 * failure) to the listener given in attach.
 */
interface SCSocialLoginViewAuthenticator {

    fun attach(activity: FragmentActivity, listener: SocialLoginListener)

    /** For a screen whose view model takes the provider's token itself ([SocialLoginEvents]). */
    fun attach(activity: FragmentActivity, events: SocialLoginEvents)

    /** Starts the sign-in again from [activity] (after a failure, or a first time): the e-mail login flow. */
    fun retry(activity: FragmentActivity)

    /** Signs up with the provider's account: the backend registers an e-mail it doesn't know yet. */
    fun signUp(activity: FragmentActivity)

    /** Tells the user that the sign-in goes on with this provider (or account name). */
    fun showLoginProvider(socialLoginProviderName: String)

    /** Signing in with the named provider failed. */
    fun handleFailure(socialLoginProviderName: String)

    /** The named provider's sign-in can't be used. */
    fun handleError(socialLoginProviderName: String)

    /** The social user is signed in: the screen's welcome message follows. */
    fun showProviderWelcome(socialLoginProviderName: String)

    fun loginWithGoogle(fragment: Fragment)

    fun loginWithFacebook(fragment: Fragment)

    /** Returns true when the result belonged to a social sign-in started here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    interface SocialLoginListener {
        fun onSocialLoginWithToken(loginType: LoginProvider, token: String)
        fun onSocialLoginTypeFailure(socialLoginType: LoginProvider)
    }
}
