package com.stepstone.base.screen.searchresult

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import androidx.core.content.pm.ShortcutManagerCompat
import app.repository.RecentSearchRepository
import app.repository.SavedIdsProvider
import app.resources.R
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import com.stepstone.installed.shownTexts
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.SCAlert
import org.junit.Assert.assertNull
import com.stepstone.feature.alerts.screen.create.CreateAlertActivity
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import app.listingactivity.SCListingActivityExtrasModel

/** J17: the search form's search (stored as the recent search) opens the result list, which shows the backend's matching listings. */
@RunWith(RobolectricTestRunner::class)
class SCJobSearchResultActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private lateinit var controller: ActivityController<SCJobSearchResultActivity>
    private val screen: SCJobSearchResultActivity get() = controller.get()

    /** Stores what/where as the recent search and opens the result list until it shows [expected]. */
    private fun openResultList(what: String, where: String, expected: String): List<String> {
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel(what), where, 25)).blockingGet()
        val intent = Intent(online.app, SCJobSearchResultActivity::class.java)
            .putExtras(SearchResultArgsBuilder.build().setEntryPoint(SCSearchResultsScreenEntryPoint.PlainSearch).toBundle())
        controller = Robolectric.buildActivity(SCJobSearchResultActivity::class.java, intent).setup()
        waitFor { expected in shownTexts(screen.window.decorView) }
        return shownTexts(screen.window.decorView)
    }

    /** The row of the list that shows [text]. */
    private fun rowOf(text: String): View = ArrayList<View>().apply {
        screen.window.decorView.findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT)
    }.first().let { view -> generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView } }

    @Test
    fun resultListShowsTheListingsMatchingTheSearch() {
        val texts = openResultList("Android", "Berlin", "Android Developer")

        assertTrue(texts.containsAll(listOf("Android Developer", "Nordlicht Apps", "Berlin")))
        assertFalse("iOS Developer" in texts)
    }

    /** J16: the search that the result list runs becomes the launcher shortcut, which opens home. */
    @Test
    fun searchBecomesTheRecentSearchShortcut() {
        openResultList("Android", "Berlin", "Android Developer")
        waitFor { ShortcutManagerCompat.getDynamicShortcuts(online.app).isNotEmpty() }

        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(online.app).single()
        assertEquals("Android, Berlin", shortcut.shortLabel.toString())
        assertEquals(BottomNavigationActivity::class.java.name, shortcut.intent.component?.className)
    }

    /** A login while the list is in the background (the login screens over it) runs the search again from its first page. */
    @Test
    fun listShowsTheResultsAgainAfterALogin() {
        openResultList("Android", "Berlin", "Android Developer")
        controller.pause()
        online.logIn()
        controller.resume()
        waitFor { shownTexts(screen.window.decorView).any { it.startsWith("No jobs found") } }

        assertTrue(shownTexts(screen.window.decorView).none { it.startsWith("No jobs found") })
        assertTrue(shownTexts(screen.window.decorView).containsAll(listOf("Android Developer", "Nordlicht Apps", "Berlin")))
    }

    /** J23: a signed-in user's tap on a listing's save star stores the job as saved, where My jobs reads saved jobs. */
    @Test
    fun saveStarStoresTheJobAsSaved() {
        ScopedInjector.get(SCSessionUtil::class.java).setLoggedIn(true)
        openResultList("Android", "Berlin", "Android Developer")

        rowOf("Android Developer").findViewById<View>(R.id.sc_result_list_row_save).performClick()
        val savedJobs = ScopedInjector.get(SavedIdsProvider::class.java)
        waitFor { savedJobs.getSavedIds().isNotEmpty() }

        assertEquals(listOf("1001"), savedJobs.getSavedIds())
    }

    /** J20: a tap on a result row opens that job's ad. */
    @Test
    fun tapOnAResultRowOpensThatJobsAd() {
        openResultList("Android", "Berlin", "Android Developer")

        rowOf("Android Developer").performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ListingActivity::class.java.name, opened.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("1001", (opened.getSerializableExtra("listingActivityExtrasModel") as SCListingActivityExtrasModel).listingServerId)
    }

    /** J32: the list's alert banner opens the alert form for the list's search. */
    @Test
    fun alertBannerOpensTheAlertFormForTheSearch() {
        openResultList("Android", "Berlin", "Android Developer")

        rowOf("Create a job alert for this search to hear of new jobs first").performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(CreateAlertActivity::class.java.name, opened.component?.className)
        val form = Robolectric.buildActivity(CreateAlertActivity::class.java, opened).setup().get()
        waitFor { "Berlin" in shownTexts(form.window.decorView) }
        assertTrue(shownTexts(form.window.decorView).containsAll(listOf("Android", "Berlin")))
    }

    /** At the alert limit the banner shows the limit message, and no form. */
    @Test
    fun alertBannerAtTheAlertLimitShowsTheLimitMessage() {
        val alerts = ScopedInjector.get(SCDatabaseHelper::class.java).alertDao
        repeat(online.app.resources.getInteger(R.integer.sc_settings_limit_max_alerts)) { alerts.create(SCAlert().apply { alertId = "alert$it" }) }
        openResultList("Android", "Berlin", "Android Developer")

        rowOf("Create a job alert for this search to hear of new jobs first").performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }

        assertTrue("Job alert limit reached" in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }
}
