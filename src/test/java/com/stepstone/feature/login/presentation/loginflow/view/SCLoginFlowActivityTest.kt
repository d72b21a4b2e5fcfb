/*
 * Tests that drive SCLoginFlowActivity in Robolectric against the backend that OnlineBackendRule
 * provides. Each test seeds the backend with online.request where a known user is needed, builds
 * the activity, types into views looked up by resource name and clicks them. waitUntil then polls
 * until the next fragment, toast or finish shows up. The checks read the app's SCSessionUtil and
 * UserRepository from ScopedInjector, or ask the backend directly. Registration has to come before
 * the e-mail is entered, because only a known address leads on to the password step.
 */
package com.stepstone.feature.login.presentation.loginflow.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import app.repository.UserRepository
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import injection.ScopedInjector
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J36: a known e-mail leads to the link-sent step, which offers the password; the right password signs the user in and stores them, a wrong one is refused; a new e-mail registers. */
@RunWith(RobolectricTestRunner::class)
class SCLoginFlowActivityTest {

    /**
     * JUnit needs a public field or getter for a rule, and a Kotlin property's backing field is
     * private, so the annotation is put on the getter.
     */
    @get:Rule
    val online = OnlineBackendRule()

    /**
     * The reply is asserted non-null so that a failed registration stops the test here, not later
     * at a missing password step.
     */
    private fun registerAtBackend(email: String, password: String) {
        assertNotNull(online.request("POST", "users/register", """{"email":"$email","password":"$password","firstName":"Ben","lastName":"Berg"}"""))
    }

    /**
     * Each round runs the main-looper tasks due within the next 100 ms of shadow time, then sleeps
     * 50 ms of real time so background calls to the backend can finish. The loop gives up after 10
     * seconds, which is at most about 200 rounds. A timeout ends the loop without failing, so
     * callers must assert afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /**
     * The view id is resolved by name at run time, so the test needs no generated R class. An
     * unknown name resolves to 0.
     */
    private fun Activity.view(name: String): View = findViewById(resources.getIdentifier(name, "id", packageName))

    /** Registers the user at the backend, opens the login, enters the e-mail and picks the password on the link-sent step. */
    private fun reachPasswordStep(email: String, password: String): SCLoginFlowActivity {
        registerAtBackend(email, password)
        val screen = Robolectric.buildActivity(SCLoginFlowActivity::class.java).setup().get()
        (screen.view("email_input") as EditText).setText(email)
        screen.view("next_button").performClick()
        // The password button is only clicked once the link-sent fragment exists.
        waitUntil { screen.supportFragmentManager.fragments.any { it is SCMagicLinkFragment } }
        screen.view("password_button").performClick()
        waitUntil { screen.supportFragmentManager.fragments.any { it is SCPasswordFragment } }
        // This assertion is needed because waitUntil returns quietly when its time runs out.
        assertTrue(screen.supportFragmentManager.fragments.any { it is SCPasswordFragment })
        return screen
    }

    @Test
    fun knownEmailAndRightPasswordLogTheUserIn() {
        val screen = reachPasswordStep("ben@example.com", "secret1")

        (screen.view("password_input") as EditText).setText("secret1")
        screen.view("login_button").performClick()
        val session = ScopedInjector.getInstance(SCSessionUtil::class.java)
        val users = ScopedInjector.getInstance(UserRepository::class.java)
        // The latest toast is taken as the sign that the login call has finished.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Welcome, Ben! You are logged in.", ShadowToast.getTextOfLatestToast())
        assertTrue(session.isLoggedIn())
        assertTrue(session.accessToken.isNotEmpty())
        assertEquals("ben@example.com", users.getCachedUser()?.email)
    }

    @Test
    fun wrongPasswordKeepsTheUserOutAndSaysSo() {
        val screen = reachPasswordStep("eva@example.com", "secret1")

        (screen.view("password_input") as EditText).setText("secret2")
        screen.view("login_button").performClick()
        // This is the text the flow has to show inside its own views, found by shownTexts under
        // the window's decor view.
        val failure = "Login failed. Please check your e-mail and password."
        waitUntil { failure in shownTexts(screen.window.decorView) }

        assertTrue(failure in shownTexts(screen.window.decorView))
        assertFalse(ScopedInjector.getInstance(SCSessionUtil::class.java).isLoggedIn())
    }

    /** An address that isn't one keeps the user on the e-mail step, with the field's message saying so. */
    @Test
    fun invalidEmailIsMarkedOnTheField() {
        val screen = Robolectric.buildActivity(SCLoginFlowActivity::class.java).setup().get()
        (screen.view("email_input") as EditText).setText("ben@")
        screen.view("next_button").performClick()
        // A single idle is enough here because the test expects the address check to run on the
        // main thread, with no backend call.
        ShadowLooper.idleMainLooper()

        assertEquals("Please enter a valid email address.", (screen.view("email_input_layout") as TextInputLayout).error)
    }

    /** A new e-mail goes on to the registration form (the continue button is ready while idle); confirmed, the account is created at the backend and the user is signed in. */
    @Test
    fun newEmailRegistersTheUser() {
        val screen = Robolectric.buildActivity(SCLoginFlowActivity::class.java).setup().get()
        (screen.view("email_input") as EditText).setText("ida@example.com")
        // The continue button has to be enabled before any request has started.
        assertTrue(screen.view("next_button").isEnabled)
        screen.view("next_button").performClick()
        waitUntil { screen.supportFragmentManager.fragments.any { it is SCRegistrationFormFragment } }
        (screen.view("first_name_input") as EditText).setText("Ida")
        (screen.view("last_name_input") as EditText).setText("Lund")
        screen.view("confirm_button").performClick()
        // The flow finishing is the sign that registration and sign-in are done.
        waitUntil { screen.isFinishing }

        assertTrue(ScopedInjector.getInstance(SCSessionUtil::class.java).isLoggedIn())
        assertEquals("Ida", ScopedInjector.getInstance(UserRepository::class.java).getCachedUser()?.firstName)
        // The status is asked of the backend itself, so the account is proven to exist there and
        // not only in the app's cache. The !! fails the test if the request gives back null.
        assertEquals("USER_EXISTS", online.request("POST", "users/status", """{"email":"ida@example.com"}""")!!.getJSONObject("data").getString("status"))
    }
}
