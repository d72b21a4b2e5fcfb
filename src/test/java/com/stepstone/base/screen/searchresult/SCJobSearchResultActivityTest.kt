package com.stepstone.base.screen.searchresult

import android.content.Intent
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import injection.ScopedInjector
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

    @Test
    fun resultListShowsTheListingsMatchingTheSearch() {
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel("Android"), "Berlin", 25)).blockingGet()
        val intent = Intent(online.app, SCJobSearchResultActivity::class.java)
            .putExtras(SearchResultArgsBuilder.build().setEntryPoint(SCSearchResultsScreenEntryPoint.PlainSearch).toBundle())
        val screen = Robolectric.buildActivity(SCJobSearchResultActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Android Developer" !in shownTexts(screen.window.decorView) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        val texts = shownTexts(screen.window.decorView)
        assertTrue(texts.containsAll(listOf("Android Developer", "Nordlicht Apps", "Berlin")))
        assertFalse("iOS Developer" in texts)
    }
}
