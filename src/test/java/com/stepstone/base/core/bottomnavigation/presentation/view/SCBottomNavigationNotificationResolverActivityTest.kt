package com.stepstone.base.core.bottomnavigation.presentation.view

import android.content.Intent
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J05: a tap on a recent-search notification (an intent to the notification resolver with the search's id, as such a
 * notification carries it) opens home on the results of that search.
 */
@RunWith(RobolectricTestRunner::class)
class SCBottomNavigationNotificationResolverActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private val searches get() = ScopedInjector.get(RecentSearchRepository::class.java)
    private var androidSearchId = 0

    /** Two recent searches: Android jobs in Berlin, then accountants in Hamburg (the latest). */
    @Before
    fun storeSearches() {
        searches.saveSearch(SearchCriteriaModel(AutoSuggestModel("Android"), "Berlin", 25)).blockingGet()
        Thread.sleep(5)
        searches.saveSearch(SearchCriteriaModel(AutoSuggestModel("Accountant"), "Hamburg", 25)).blockingGet()
        Thread.sleep(5)
        androidSearchId = searches.getSavedSearches().blockingFirst().first { it.where == "Berlin" }.id
    }

    /** Taps the notification of [searchId] (none: the extra is missing) and gives the texts of the home screen it opens. */
    private fun tapNotification(searchId: Int?, expected: String): List<String> {
        val intent = Intent(online.app, SCBottomNavigationNotificationResolverActivity::class.java)
        searchId?.let { intent.putExtra("searchId", it) }
        val resolver = Robolectric.buildActivity(SCBottomNavigationNotificationResolverActivity::class.java, intent).setup().get()
        waitFor { resolver.isFinishing }
        val next = shadowOf(resolver).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, next.component?.className)
        assertEquals("mobile_notifications_retention-recentsearch", next.getStringExtra("appEntranceSource"))
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, next).setup().get()
        waitFor { expected in shownTexts(home.window.decorView) }
        return shownTexts(home.window.decorView)
    }

    @Test
    fun notificationOpensHomeOnItsSearch() {
        val texts = tapNotification(androidSearchId, "Android Developer")

        assertTrue("Android Developer" in texts)
        assertFalse("Accountant" in texts)
        assertEquals("Berlin", searches.getSavedSearches().blockingFirst().first().where)
    }

    @Test
    fun notificationWithoutSearchIdOpensHomeOnTheLatestSearch() {
        val texts = tapNotification(null, "Accountant")

        assertTrue("Accountant" in texts)
        assertFalse("Android Developer" in texts)
    }
}
