package com.stepstone.feature.login.presentation.authentication

import android.content.Intent
import android.view.View
import android.view.ViewGroup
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

/** J36: the Profile tab's "Log in" opens the sign-in screen (Compose content), whose "Sign in" opens the login flow at its e-mail step. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** The Compose root in [v]'s view tree, whose merged semantics tree holds the screen's texts and their click actions. */
    private fun composeRoot(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun signInFromTheProfileTabOpensTheEmailStep() {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val nav = findNav(home.window.decorView)!!
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "Profile" }.itemId
        waitFor { "Log in" in shownTexts(home.window.decorView) }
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
}
