/*
 * Tests that exercise Google sign-in from SCLoginFlowActivity without a real Google screen.
 * signInWithGoogle clicks the Google button and picks up the intent the activity started for a
 * result. Phone.answer turns that intent and the chosen account into a result code and data, and
 * receiveResult hands them back to the activity as if the sign-in screen had closed. The tests
 * then use waitFor to wait for a toast and check the session.
 */
package com.stepstone.feature.login.presentation.loginflow.view

import android.view.View
import app.repository.UserRepository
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
import start.Phone

/** J38: Google sign-in from the login screen: the account's token is checked at the backend, which logs the user in; a cancelled sign-in says so. */
@RunWith(RobolectricTestRunner::class)
class SCSocialLoginTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * As a getter, this looks up SCSessionUtil again on every read instead of holding one
     * instance.
     */
    private val session get() = ScopedInjector.getInstance(SCSessionUtil::class.java)

    /** Taps the Google button and answers Google's sign-in screen as the phone's user does: [account] picked (null: cancelled). */
    private fun signInWithGoogle(account: String?) {
        val screen = Robolectric.buildActivity(SCLoginFlowActivity::class.java).setup().get()
        val google = screen.findViewById<View>(screen.resources.getIdentifier("google_button", "id", screen.packageName))
        // isShown also requires every parent to be visible, so a hidden container fails this check
        // too.
        assertTrue("the Google button is shown", google.isShown)
        google.performClick()
        // This is the sign-in request the click launched, and it is answered below.
        val signIn = shadowOf(screen).nextStartedActivityForResult
        // The !! fails the test if Phone.answer has no answer for this intent.
        val (result, data) = Phone.answer(signIn.intent, account)!!
        shadowOf(screen).receiveResult(signIn.intent, result, data)
    }

    @Test
    fun googleAccountLogsTheUserIn() {
        signInWithGoogle("ann@example.com")

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Welcome, Ann! You are logged in.", ShadowToast.getTextOfLatestToast())
        assertTrue(session.isLoggedIn())
        assertEquals("ann@example.com", ScopedInjector.getInstance(UserRepository::class.java).getCachedUser()?.email)
    }

    @Test
    fun cancelledSignInSaysSoAndKeepsTheUserOut() {
        signInWithGoogle(null)

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Signing in with Google did not work. Please try again or use your e-mail.", ShadowToast.getTextOfLatestToast())
        assertFalse(session.isLoggedIn())
    }
}
