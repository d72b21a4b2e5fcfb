package com.stepstone.base.screen.searchresult

import android.content.Intent
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import androidx.core.content.pm.ShortcutManagerCompat
import app.repository.RecentSearchRepository
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.installed.OnlineBackendRule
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
import org.robolectric.shadows.ShadowLooper

/** J17: the search form's search (stored as the recent search) opens the result list, which shows the backend's matching listings. */
@RunWith(RobolectricTestRunner::class)
class SCJobSearchResultActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** Stores what/where as the recent search and opens the result list until it shows [expected]. */
    private fun openResultList(what: String, where: String, expected: String): List<String> {
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel(what), where, 25)).blockingGet()
        val intent = Intent(online.app, SCJobSearchResultActivity::class.java)
            .putExtras(SearchResultArgsBuilder.build().setEntryPoint(SCSearchResultsScreenEntryPoint.PlainSearch).toBundle())
        val screen = Robolectric.buildActivity(SCJobSearchResultActivity::class.java, intent).setup().get()
        waitFor { expected in shownTexts(screen.window.decorView) }
        return shownTexts(screen.window.decorView)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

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
}
