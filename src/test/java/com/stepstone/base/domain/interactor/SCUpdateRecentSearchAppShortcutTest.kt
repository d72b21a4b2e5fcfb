/*
 * Saves two recent searches through the injected repository and runs the shortcut use case. It
 * then checks the app's single dynamic shortcut against the search saved last.
 */
package com.stepstone.base.domain.interactor

import androidx.core.content.pm.ShortcutManagerCompat
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: the launcher shortcut follows the latest recent search. */
@RunWith(RobolectricTestRunner::class)
class SCUpdateRecentSearchAppShortcutTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun shortcutShowsTheLatestSearch() {
        val recentSearches = ScopedInjector.get(RecentSearchRepository::class.java)
        recentSearches.saveSearch(SearchCriteriaModel(AutoSuggestModel("driver"), "Berlin", 25)).blockingGet()
        recentSearches.saveSearch(SearchCriteriaModel(AutoSuggestModel("nurse"), "Hamburg", 25)).blockingGet()

        ScopedInjector.get(SCUpdateRecentSearchAppShortcut::class.java).execute(7)

        // single() fails when there are no dynamic shortcuts or more than one.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(online.app).single()
        // The label joins the keyword and location of nurse in Hamburg, the later save, with a
        // comma and a space.
        assertEquals("nurse, Hamburg", shortcut.shortLabel)
        // The shortcut's intent carries its entrance source as a string extra.
        assertEquals("3dtouch_menu", shortcut.intent.getStringExtra("appEntranceSource"))
    }
}
