package com.stepstone.feature.login.presentation.loginflow.view

import android.app.Activity
import android.content.Intent
import android.view.View
import app.repository.UserRepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J38: Google sign-in from the login screen: the account's token is checked at the backend, which logs the user in; a cancelled sign-in says so. */
@RunWith(RobolectricTestRunner::class)
class SCSocialLoginTest {

    @get:Rule
    val online = OnlineBackendRule()

    private val session get() = ScopedInjector.getInstance(SCSessionUtil::class.java)

    /** Taps the Google button and answers Google's sign-in screen with [result] and [data]. */
    private fun signInWithGoogle(result: Int, data: Intent?) {
        val screen = Robolectric.buildActivity(SCLoginFlowActivity::class.java).setup().get()
        screen.findViewById<View>(screen.resources.getIdentifier("google_button", "id", screen.packageName)).performClick()
        val signIn = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(signIn.intent, result, data)
    }

    @Test
    fun googleAccountLogsTheUserIn() {
        // What Google's sign-in screen hands back: the account, with the id token that the backend checks.
        val account = GoogleSignInAccount.zaa("7", "google:ann@example.com", "ann@example.com", "Ann Lee", "Ann", "Lee", null, 4_000_000_000L, "7", emptySet<com.google.android.gms.common.api.Scope>())
        signInWithGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You are logged in.", ShadowToast.getTextOfLatestToast())
        assertTrue(session.isLoggedIn())
        assertEquals("ann@example.com", ScopedInjector.getInstance(UserRepository::class.java).getCachedUser()?.email)
    }

    @Test
    fun cancelledSignInSaysSoAndKeepsTheUserOut() {
        signInWithGoogle(Activity.RESULT_CANCELED, null)

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Signing in with Google did not work. Please try again or use your e-mail.", ShadowToast.getTextOfLatestToast())
        assertFalse(session.isLoggedIn())
    }
}
