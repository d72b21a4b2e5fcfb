package com.stepstone.feature.login.presentation.magiclinkloader.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.repository.UserRepository
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.login.presentation.loginflow.view.SCLoginFlowActivity
import com.stepstone.feature.login.presentation.loginflow.view.SCMagicLinkFragment
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import start.Phone

/** J37: the login flow mails a known user a sign-in link; the link opened in the app logs them in once and closes the flow beneath. */
@RunWith(RobolectricTestRunner::class)
class SCMagicLinkLoaderActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private val session get() = ScopedInjector.getInstance(SCSessionUtil::class.java)

    private lateinit var flowScreen: ActivityController<SCLoginFlowActivity>

    /** Registers the user, enters the e-mail in the login flow until the link-sent step shows; gives the mailed link. */
    private fun requestLink(email: String): String {
        assertNotNull(online.request("POST", "users/register", """{"email":"$email","password":"secret1","firstName":"Ben","lastName":"Berg"}"""))
        flowScreen = Robolectric.buildActivity(SCLoginFlowActivity::class.java).setup()
        val flow = flowScreen.get()
        flow.findViewById<EditText>(flow.resources.getIdentifier("email_input", "id", flow.packageName)).setText(email)
        flow.findViewById<View>(flow.resources.getIdentifier("next_button", "id", flow.packageName)).performClick()
        assertTrue(waitFor { flow.supportFragmentManager.fragments.any { it is SCMagicLinkFragment } })
        return online.backend.mailedMagicLink(email)
    }

    private fun openLink(link: String) {
        Robolectric.buildActivity(SCMagicLinkLoaderActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun mailedLinkLogsTheUserIn() {
        openLink(requestLink("ben@example.com"))

        assertEquals("Welcome, Ben! You are logged in.", ShadowToast.getTextOfLatestToast())
        assertTrue(session.isLoggedIn())
        assertEquals("ben@example.com", ScopedInjector.getInstance(UserRepository::class.java).getCachedUser()?.email)
    }

    /** Opened over the login flow (as from the phone's mail app), the link signs in and goes up to the flow, which closes with its success result. */
    @Test
    fun linkOpenedOverTheLoginFlowClosesIt() {
        val link = requestLink("ben@example.com")
        val loader = Robolectric.buildActivity(SCMagicLinkLoaderActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(loader.get()).setIsTaskRoot(false)
        loader.setup()
        assertTrue(waitFor { Phone.upIntents.isNotEmpty() })
        flowScreen.newIntent(Phone.upIntents.removeFirst())

        assertTrue(session.isLoggedIn())
        assertTrue(flowScreen.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(flowScreen.get()).resultCode)
    }

    /** A link whose token was already used, or one with a made-up token, is refused: the user stays out. */
    @Test
    fun usedOrMadeUpLinkIsRefused() {
        val link = requestLink("eva@example.com")
        val token = Uri.parse(link).getQueryParameter("token")
        assertNotNull(online.request("POST", "oauth/refresh", """{"refresh_token":"$token","magicLink":true}"""))

        openLink(link)
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(session.isLoggedIn())

        ShadowToast.reset()
        openLink(link.replace(token!!, "made-up"))
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(session.isLoggedIn())
    }
}
