package com.stepstone.base.core.assistedlogin.presentation.sociallogin

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.login.LoginProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class SCSocialLoginViewAuthenticatorImpl : SCSocialLoginViewAuthenticator {

    private var activity: FragmentActivity? = null
    private var listener: SCSocialLoginViewAuthenticator.SocialLoginListener? = null

    override fun attach(activity: FragmentActivity, listener: SCSocialLoginViewAuthenticator.SocialLoginListener) {
        this.activity = activity
        this.listener = listener
    }

    override fun loginWithGoogle(fragment: Fragment) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        val client = GoogleSignIn.getClient(activity ?: fragment.requireActivity(), options)
        fragment.startActivityForResult(client.signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN)
    }

    /** The app ships no Facebook sign-in SDK: the listener hears at once that this provider failed. */
    override fun loginWithFacebook(fragment: Fragment) {
        listener?.onSocialLoginTypeFailure(LoginProvider.FACEBOOK)
    }

    /** The Google account's id token is what the backend validates; no token counts as a failure. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != REQUEST_CODE_GOOGLE_SIGN_IN) return false
        val token = try {
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken
        } catch (exception: ApiException) {
            Timber.w(exception, "Google sign-in failed")
            null
        }
        if (token != null) {
            listener?.onSocialLoginWithToken(LoginProvider.GOOGLE, token)
        } else {
            listener?.onSocialLoginTypeFailure(LoginProvider.GOOGLE)
        }
        return true
    }

    companion object {
        private const val REQUEST_CODE_GOOGLE_SIGN_IN = 9001
    }
}
