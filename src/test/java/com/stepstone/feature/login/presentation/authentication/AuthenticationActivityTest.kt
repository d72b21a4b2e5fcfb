package com.stepstone.feature.login.presentation.authentication

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import app.repository.UserRepository
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.core.bottomnavigation.presentation.view.findNav
import com.stepstone.feature.login.presentation.loginflow.view.SCCheckEmailFragment
import com.stepstone.feature.login.presentation.loginflow.view.SCLoginFlowActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.Phone
import start.composeTexts

/**
 * J36: the Profile tab's "Log in" opens the sign-in screen (Compose content), whose "Sign in" opens the login flow at its e-mail step;
 * opened for a user, it goes on to the registration form.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** The Compose root in [v]'s view tree, whose merged semantics tree holds the screen's texts and their click actions. */
    private fun composeRoot(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** Home, on the Profile tab of a signed-out user (its "Log in" shown). */
    private fun profileTabSignedOut(): BottomNavigationActivity {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val nav = findNav(home.window.decorView)!!
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "Profile" }.itemId
        waitFor { "Log in" in shownTexts(home.window.decorView) }
        return home
    }

    @Test
    fun signInFromTheProfileTabOpensTheEmailStep() {
        val home = profileTabSignedOut()
        home.findViewById<View>(profile.R.id.sc_fragment_profile_login_btn).performClick()
        ShadowLooper.idleMainLooper()
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()

        composeTexts(composeRoot(screen.window.decorView)!!).first { it.first == "Sign in" }.second!!()
        ShadowLooper.idleMainLooper()

        val flow = Robolectric.buildActivity(SCLoginFlowActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        assertTrue(flow.supportFragmentManager.fragments.single() is SCCheckEmailFragment)
    }

    /** "Create an account" with the Google account the user picks: signed in under Google's name, welcomed, and the screen closes with its success result. */
    @Test
    fun createAnAccountWithGoogleSignsTheNewUserIn() {
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java, Intent().putExtra("initialAuthentication", false)).setup().get()
        composeTexts(composeRoot(screen.window.decorView)!!).first { it.first == "Create an account" }.second!!()
        ShadowLooper.idleMainLooper()
        val signIn = shadowOf(screen).nextStartedActivityForResult
        val (result, data) = Phone.answer(signIn.intent, "dora@example.com")!!
        shadowOf(screen).receiveResult(signIn.intent, result, data)

        waitFor { screen.isFinishing }
        assertEquals(1004, shadowOf(screen).resultCode)
        assertTrue(ShadowToast.showedToast("Signing in with Dora"))
        assertEquals("Welcome, Dora! You are logged in.", ShadowToast.getTextOfLatestToast())
        assertEquals("Dora", ScopedInjector.getInstance(UserRepository::class.java).getCachedUser()?.firstName)
    }

    /**
     * The Profile tab's "Continue with Google" with a new account: the sign-in screen it opens goes on to the login
     * flow's registration form, filled with the account's e-mail and Google's name; with a last name, it registers and signs in.
     */
    @Test
    fun profileGoogleButtonRegistersANewAccountThroughTheFilledForm() {
        val home = profileTabSignedOut()
        home.findViewById<View>(profile.R.id.sc_fragment_profile_google_btn).performClick()
        ShadowLooper.idleMainLooper()
        val signIn = shadowOf(home).nextStartedActivityForResult
        val (result, data) = Phone.answer(signIn.intent, "finn@example.com")!!
        shadowOf(home).receiveResult(signIn.intent, result, data)
        var login: Intent? = null
        waitFor { shadowOf(home).nextStartedActivityForResult?.intent?.also { login = it } != null }
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java, login).setup().get()
        val flowIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val flow = Robolectric.buildActivity(SCLoginFlowActivity::class.java, flowIntent).setup().get()
        ShadowLooper.idleMainLooper()

        fun input(name: String): EditText = flow.findViewById(flow.resources.getIdentifier(name, "id", flow.packageName))
        assertEquals(listOf("finn@example.com", "Finn", ""), listOf("email_input", "first_name_input", "last_name_input").map { input(it).text.toString() })
        input("last_name_input").setText("Gray")
        flow.findViewById<View>(flow.resources.getIdentifier("confirm_button", "id", flow.packageName))!!.performClick()
        waitFor { flow.isFinishing }
        shadowOf(screen).receiveResult(flowIntent, shadowOf(flow).resultCode, null)

        waitFor { screen.isFinishing }
        assertEquals(1004, shadowOf(screen).resultCode)
        assertEquals("Welcome, Finn! You are logged in.", ShadowToast.getTextOfLatestToast())
        assertEquals("Gray", ScopedInjector.getInstance(UserRepository::class.java).getCachedUser()?.lastName)
    }
}
