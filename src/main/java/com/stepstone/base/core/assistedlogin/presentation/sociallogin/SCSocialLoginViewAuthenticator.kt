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

    fun loginWithGoogle(fragment: Fragment)

    fun loginWithFacebook(fragment: Fragment)

    /** Returns true when the result belonged to a social sign-in started here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    interface SocialLoginListener {
        fun onSocialLoginWithToken(loginType: LoginProvider, token: String)
        fun onSocialLoginTypeFailure(socialLoginType: LoginProvider)
    }
}
