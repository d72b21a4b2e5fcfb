/*
 * Robolectric tests that open the settings screen through the app's own intent factory, lay out
 * its option list by hand, read the visible labels and tap them, then check what the screen
 * started. OnlineBackendRule wraps each test and points the app at a local stub backend.
 * openSettings reads the labels once, so any setup that changes the list, such as logging in, must
 * come before it, and a changed list needs a fresh call. tap clicks the label's parent view, so
 * each option is expected to take its click on the row holding its text.
 */
package com.stepstone.feature.settings.presentation.options.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.repository.AuthSessionStore
import app.repository.PreferencesStore
import app.repository.UserRepository
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import navigation.SettingsIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.Phone

/** J53: the settings screen, opened as the profile tab opens it, lists the options and a tapped option opens its screen. */
@RunWith(RobolectricTestRunner::class)
class SCSettingsActivityTest {

    /**
     * JUnit finds rules through getters, hence the get: target. Before each test the rule starts
     * the backend; after it, the rule stops the backend, resets the DI scopes and drops the local
     * broadcast manager.
     */
    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Walks the tree depth first, so labels come in child order, and a hidden group drops its
     * whole subtree. Unlike the shared shownTexts, it keeps the TextView itself, because tap needs
     * the view to reach its parent row.
     */
    private fun shownTexts(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view)
        else -> emptyList()
    }

    /** Opens settings as the profile tab does; returns the screen and the labels that its option list shows. */
    private fun openSettings(): Pair<SCSettingsActivity, List<TextView>> {
        val intent = ScopedInjector.get(SettingsIntentFactory::class.java).create(online.app)
        val screen = Robolectric.buildActivity(SCSettingsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(resource.R.id.sc_options_recycler_view)
        // Each round idles the main looper so posted adapter updates run, then measures and lays
        // out the list at exactly 1080 by 4000 px so the RecyclerView binds rows. Twenty rounds
        // leave room for data that arrives late. Rows below 4000 px are not bound and so are never
        // found.
        repeat(20) {
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        return screen to shownTexts(list)
    }

    /**
     * first throws when no shown label matches exactly, which fails the test. Idling after the
     * click lets work the listener posted, such as starting an activity, run before the caller
     * checks.
     */
    private fun List<TextView>.tap(label: String) {
        (first { it.text.toString() == label }.parent as View).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun listsTheOptionsAndOpensTheLogin() {
        val (screen, labels) = openSettings()

        // containsAll ignores order and extra rows, so the list may hold more options than these
        // five.
        assertTrue(labels.map { it.text.toString() }.containsAll(listOf("Log in", "Reset password", "Send feedback", "Share the app", "Rate the app")))
        labels.tap("Log in")
        // nextStartedActivity removes and returns the earliest start still queued on the screen's
        // shadow.
        assertEquals(
            "com.stepstone.feature.login.presentation.authentication.AuthenticationActivity",
            shadowOf(screen).nextStartedActivity?.component?.className
        )
    }

    /** J08: send feedback opens the mail app with the support address, the app's name in the subject and the app version below. */
    @Test
    fun sendFeedbackOpensAMailToSupport() {
        Phone.installApps(online.app)
        val (screen, labels) = openSettings()

        labels.tap("Send feedback")
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail?.action)
        // EXTRA_EMAIL is a String array, and arrays compare by identity, so it becomes a list for
        // assertEquals to compare contents.
        assertEquals(listOf("support@portal.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("feedback"))
        // The expected version is read from the package manager's record of this package, so the
        // check follows whatever versionName the build sets.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(online.app.packageManager.getPackageInfo(online.app.packageName, 0).versionName!!))
        // The stored country in these tests is "ie", as logOutClearsTheSession checks, and the
        // subject must end with the tag [IE].
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("[IE]"))
        val installId = ScopedInjector.getInstance(PreferencesStore::class.java).getUuid()
        // The id is read from preferences after the mail was built, so this holds only if the mail
        // used the same stored UUID. The newline pins the id to the end of a line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Installation id: $installId\n"))
    }

    /** J39: reset password opens the forgotten-password page on the app's host. */
    @Test
    fun resetPasswordOpensTheForgottenPasswordPage() {
        val (screen, labels) = openSettings()

        labels.tap("Reset password")
        val page = shadowOf(screen).nextStartedActivity
        assertEquals("com.stepstone.feature.login.presentation.webview.SCRetrieveForgottenPasswordActivity", page?.component?.className)
        // baseUrl is joined to the path without a separator, as in OnlineBackendRule.request. The
        // expected URL therefore follows the host preference that the rule sets to the backend.
        assertEquals(online.backend.baseUrl() + "forgot-password", page.getStringExtra("url"))
    }

    /** J41: a logged-in user logs out from settings: the session, its tokens and the user are gone, and the list offers the login again. */
    @Test
    fun logOutClearsTheSession() {
        // Logging in must come before openSettings, because the labels are read when it runs.
        online.logIn()
        val session = ScopedInjector.getInstance(SCSessionUtil::class.java)
        assertTrue(session.isLoggedIn())
        val labels = openSettings().second

        // The label carries the address of the logged-in user, so it must change along with
        // logIn's default argument.
        labels.tap("Log out (ben@example.com)")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The confirm dialog's positive button does the log-out. Idling lets the work it posted
        // finish before the session is read.
        ShadowLooper.idleMainLooper()

        assertFalse(session.isLoggedIn())
        // Log-out leaves both tokens as empty strings, not null.
        assertEquals("", session.accessToken)
        assertEquals("", session.getRefreshToken())
        assertNull(ScopedInjector.getInstance(UserRepository::class.java).getCachedUser())
        assertEquals(AuthSessionStore.LoginMethod.DEFAULT, session.loginType)
        // The country setting survives the log-out.
        assertEquals("ie", ScopedInjector.getInstance(PreferencesStore::class.java).getCountry())
        // A fresh openSettings builds a new screen, since the first one's labels were captured
        // before the log-out.
        assertTrue(openSettings().second.map { it.text.toString() }.contains("Log in"))
    }
}
