/*
 * Runs the social sign-in screens for one host. attach stores the host activity and either a
 * listener or a SocialLoginEvents sink. The login methods start Google sign-in or the e-mail login
 * flow for a result, and onActivityResult turns that result into a token, a dismissal or a
 * failure. The host must forward its onActivityResult here. Nothing clears these fields, so
 * attaching later with the other overload leaves both a listener and events set, and events then
 * win in onActivityResult.
 */
package com.stepstone.base.core.assistedlogin.presentation.sociallogin

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.login.LoginProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.stepstone.feature.login.presentation.loginflow.view.SCLoginFlowActivity
import resources.R
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class SCSocialLoginViewAuthenticatorImpl : SCSocialLoginViewAuthenticator {

    /**
     * Set only by attach; while it is null, toasts are skipped and loginWithGoogle uses the
     * fragment's activity.
     */
    private var activity: FragmentActivity? = null
    private var listener: SCSocialLoginViewAuthenticator.SocialLoginListener? = null
    private var events: SocialLoginEvents? = null

    override fun attach(activity: FragmentActivity, listener: SCSocialLoginViewAuthenticator.SocialLoginListener) {
        this.activity = activity
        this.listener = listener
    }

    override fun attach(activity: FragmentActivity, events: SocialLoginEvents) {
        this.activity = activity
        this.events = events
    }

    override fun loginWithGoogle(fragment: Fragment) {
        // The Google client is built on the attached activity when there is one, otherwise on the
        // fragment's host. The result reaches the fragment under REQUEST_CODE_GOOGLE_SIGN_IN, so
        // the fragment must pass it on here.
        fragment.startActivityForResult(googleSignInIntent(activity ?: fragment.requireActivity()), REQUEST_CODE_GOOGLE_SIGN_IN)
    }

    override fun retry(activity: FragmentActivity) {
        // onActivityResult acts only on RESULT_OK for this request code.
        activity.startActivityForResult(Intent(activity, SCLoginFlowActivity::class.java), REQUEST_CODE_LOGIN_FLOW)
    }

    override fun signUp(activity: FragmentActivity) {
        // Uses the same sign-in intent as loginWithGoogle, but the result arrives at the activity
        // instead of a fragment.
        activity.startActivityForResult(googleSignInIntent(activity), REQUEST_CODE_GOOGLE_SIGN_IN)
    }

    override fun showLoginProvider(socialLoginProviderName: String) = showMessage(R.string.login_signing_in_with, socialLoginProviderName)

    override fun handleFailure(socialLoginProviderName: String) = showMessage(R.string.login_social_login_failed, socialLoginProviderName)

    override fun handleError(socialLoginProviderName: String) = showMessage(R.string.login_social_login_error, socialLoginProviderName)

    /**
     * Each message resource takes the provider name as its format argument.
     */
    private fun showMessage(messageResId: Int, socialLoginProviderName: String) {
        activity?.let {
            Toast.makeText(it, it.getString(messageResId, socialLoginProviderName), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The provider name is not used; with only a listener attached, nothing happens.
     */
    override fun showProviderWelcome(socialLoginProviderName: String) {
        events?.showWelcomeMessage()
    }

    private fun googleSignInIntent(activity: Activity): Intent {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        return GoogleSignIn.getClient(activity, options).signInIntent
    }

    /** The app ships no Facebook sign-in SDK: the listener hears at once that this provider failed. */
    override fun loginWithFacebook(fragment: Fragment) {
        listener?.onSocialLoginTypeFailure(LoginProvider.FACEBOOK)
    }

    /** The Google account's id token is what the backend validates; no token counts as a failure. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == REQUEST_CODE_LOGIN_FLOW) {
            // Signed in by e-mail: the screen's welcome message follows; a closed flow leaves the screen as it is.
            if (resultCode == Activity.RESULT_OK) events?.showWelcomeMessage()
            return true
        }
        // Any other request code returns false so the host handles it itself.
        if (requestCode != REQUEST_CODE_GOOGLE_SIGN_IN) return false
        val token = try {
            // getResult throws the task's ApiException when sign-in failed or was cancelled; it is
            // logged and becomes a null token.
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken
        } catch (exception: ApiException) {
            Timber.w(exception, "Google sign-in failed")
            null
        }
        val events = events
        // With events attached, a token authenticates and a missing token dismisses. With only a
        // listener, a token is passed on and a missing token reports a GOOGLE failure.
        when {
            events != null && token != null -> events.authenticateWithSocialLogin(LoginProvider.GOOGLE, token)
            events != null -> events.dismiss()
            token != null -> listener?.onSocialLoginWithToken(LoginProvider.GOOGLE, token)
            else -> listener?.onSocialLoginTypeFailure(LoginProvider.GOOGLE)
        }
        return true
    }

    companion object {
        /**
         * Any result carrying one of these two codes is claimed here, so the host's own request
         * codes must differ from them.
         */
        private const val REQUEST_CODE_GOOGLE_SIGN_IN = 9001
        internal const val REQUEST_CODE_LOGIN_FLOW = 9002
    }
}
