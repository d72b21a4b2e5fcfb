package com.stepstone.feature.myjobs.presentation.view

import android.view.View
import app.models.Listing
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.core.bottomnavigation.presentation.view.findNav
import com.stepstone.base.db.model.StoredListing
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R

/** J24: home's My jobs tab lists the user's saved jobs once they log in from its login wall, and says so when there are none. */
@RunWith(RobolectricTestRunner::class)
class SCMyJobsFragmentTest {

    @get:Rule
    val online = OnlineBackendRule()

    private val home = Robolectric.buildActivity(BottomNavigationActivity::class.java)

    /** Home's listeners would otherwise outlive the test and hear the next test's login. */
    @After
    fun closeHome() {
        home.pause().stop().destroy()
    }

    /** Opens home's My jobs tab, logs in from its login wall (the login screen answers 1004) and gives what the tab shows once it shows [expected]. */
    private fun openMyJobsAndLogIn(expected: String): List<String> {
        val screen = home.setup().get()
        val nav = findNav(screen.window.decorView)!!
        nav.selectedItemId = (0 until nav.menu.size()).map(nav.menu::getItem).first { it.title == "My jobs" }.itemId
        waitFor { "Your saved jobs" in shownTexts(screen.window.decorView) }
        screen.findViewById<View>(R.id.jobs_login_wall_button).performClick()
        ScopedInjector.get(SCSessionUtil::class.java).setLoggedIn(true)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, 1004, null)
        waitFor { expected in shownTexts(screen.window.decorView) }
        return shownTexts(screen.window.decorView)
    }

    @Test
    fun savedJobShowsInTheSavedList() {
        online.favouritesService().addFavourite(StoredListing("1001", "1001", null, Listing("1001", title = "Android Developer", companyName = "Nordlicht Apps")))

        val texts = openMyJobsAndLogIn("Android Developer")

        assertTrue(texts.containsAll(listOf("Saved", "Android Developer", "Nordlicht Apps")))
        assertFalse("Your saved jobs" in texts)
    }

    @Test
    fun noSavedJobShowsTheEmptyState() {
        assertTrue("No saved jobs yet" in openMyJobsAndLogIn("No saved jobs yet"))
    }
}
