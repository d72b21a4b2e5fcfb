/*
 * Signs in through OnlineBackendRule, switches the home screen's bottom navigation to "For you",
 * and checks that the recommended job titles from the backend appear.
 */
package com.stepstone.feature.discover.presentation.view

import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.core.bottomnavigation.presentation.view.findNav
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J55: the "For you" tab of a signed-in user lists the jobs that the backend recommends to them. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun signedInUserSeesTheirRecommendedJobs() {
        online.logIn("ida@example.com", "Ida", "Ek")
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val nav = findNav(home.window.decorView)!!

        // Setting selectedItemId switches tabs as a tap would; first throws if no menu item is
        // titled "For you".
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "For you" }.itemId
        // The wait's result is ignored; the assertion below reports the shown texts if the titles
        // never come.
        waitFor { "Android Developer" in shownTexts(home.window.decorView) }

        val texts = shownTexts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Android Developer", "Senior Android Engineer", "iOS Developer")))
    }
}
