/*
 * Drives the filters screen from the result list of "Developer" jobs in Berlin. The filters button
 * is tapped until a started-for-result activity appears. The filters activity is then built from
 * that intent. After it shows a count of 2, the "contract" box is ticked and the test waits for a
 * count of 1. Applying the filters hands the result back to the list by hand, and the list must
 * then show only "iOS Developer".
 */
package com.stepstone.base.screen.filters

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.screen.searchresult.SCJobSearchResultActivity
import com.stepstone.base.screen.searchresult.SearchResultArgsBuilder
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

/** J15: the result list's filters button opens the backend's filters for the current search; a ticked value narrows the count, and once applied the list. */
@RunWith(RobolectricTestRunner::class)
class SCMainFiltersActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Depth-first search of the view tree: the first CheckBox whose text equals [text], or null if
     * there is none.
     */
    private fun checkBox(v: View, text: String): CheckBox? = when {
        v is CheckBox && v.text == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { checkBox(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun tickedFilterNarrowsTheCountAndTheResults() {
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel("Developer"), "Berlin", 25)).blockingGet()
        val intent = Intent(online.app, SCJobSearchResultActivity::class.java)
            .putExtras(SearchResultArgsBuilder.build().setEntryPoint(SCSearchResultsScreenEntryPoint.PlainSearch).toBundle())
        val list = Robolectric.buildActivity(SCJobSearchResultActivity::class.java, intent).setup().get()
        waitFor { "iOS Developer" in shownTexts(list.window.decorView) }

        val filtersButton = list.findViewById<View>(app.resources.R.id.result_list_filters_container)
        // The click is repeated inside the wait, so a tap made before the button reacts is simply
        // retried until an activity for result has been started.
        waitFor { filtersButton.performClick(); shadowOf(list).peekNextStartedActivityForResult() != null }
        // Unlike the peek above, this consumes the recorded intent.
        val started = shadowOf(list).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(SCMainFiltersActivity::class.java, started.intent).setup().get()
        waitFor { "Show 2 results" in shownTexts(filters.window.decorView) }
        checkBox(filters.window.decorView, "contract")!!.isChecked = true
        waitFor { "Show 1 results" in shownTexts(filters.window.decorView) }
        filters.findViewById<View>(app.resources.R.id.sc_main_filters_apply).performClick()
        // Robolectric does not deliver the result between the two activities, so the filters'
        // result code and intent are passed to the list explicitly.
        shadowOf(list).receiveResult(started.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        waitFor { "Android Developer" !in shownTexts(list.window.decorView) }

        val texts = shownTexts(list.window.decorView)
        assertTrue(texts.toString(), "iOS Developer" in texts && "Android Developer" !in texts)
        // Exactly one "iOS Developer" text means the narrowed list still shows that job once.
        assertEquals(1, texts.count { it == "iOS Developer" })
    }
}
