package com.stepstone.base.core.assistedlogin.data.repository

import android.app.Application
import app.repository.ScreenLifecycleListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The social provider's own sign-in session. It outlives screens, so only clear (on log out) acts:
 * the Google account is signed out, so the next social login asks for an account again.
 */
@Singleton
class SCSocialSessionRepositoryImpl @Inject constructor(
    private val application: Application
) : ScreenLifecycleListener {

    override fun onScreenVisible() = Unit

    override fun onScreenHidden() = Unit

    override fun onScreenDestroyed() = Unit

    override fun clear() {
        GoogleSignIn.getClient(application, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }
}
