/*
 * Tests the search form opened through the app's SearchIntentFactory. openForm stores two recent
 * searches, Kotlin/Munich first and then Nurse/Berlin, and waits for "Kotlin" to appear. The view
 * helpers find a shown TextView by exact or partial text and tap its nearest ancestor that has a
 * click listener. topSearch reads back the repository's current top search. One test checks the
 * order and reruns a recent search; the other picks a place from the where autocomplete and
 * searches it.
 */
package com.stepstone.base.screen.search.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.SearchIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11: the search form (the result list's search intent) lists the recent searches newest first; the search it starts becomes the top recent search and closes the form. */
@RunWith(RobolectricTestRunner::class)
class SCSearchActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * A getter, so every use asks the injector again rather than holding one instance.
     */
    private val recentSearches get() = ScopedInjector.get(RecentSearchRepository::class.java)

    private fun openForm(): SCSearchActivity {
        recentSearches.saveSearch(SearchCriteriaModel(AutoSuggestModel("Kotlin"), "Munich", 25)).blockingGet()
        recentSearches.saveSearch(SearchCriteriaModel(AutoSuggestModel("Nurse"), "Berlin", 25)).blockingGet()
        val intent = ScopedInjector.get(SearchIntentFactory::class.java).create(online.app)
        val form = Robolectric.buildActivity(SCSearchActivity::class.java, intent).setup().get()
        waitFor { shownTexts(form.window.decorView).any { "Kotlin" in it } }
        return form
    }

    /** The first shown view whose text is [text], or (with [part]) holds it. */
    private fun viewWithText(v: View, text: String, part: Boolean = false): View? = when {
        // Hidden views are skipped. With part set to true, a row text such as "Kotlin, Munich"
        // matches "Kotlin".
        v is TextView && v.isShown && (v.text.toString() == text || part && text in v.text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text, part) }
        else -> null
    }

    /**
     * Walks up from v through its parents and clicks the first view with a click listener; it
     * throws if none has one.
     */
    private fun tap(v: View) = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    private fun topSearch() = recentSearches.observeSearchData().blockingGet().get()

    @Test
    fun recentSearchesShowNewestFirstAndATappedOneRunsAgain() {
        val form = openForm()
        val texts = shownTexts(form.window.decorView).joinToString("|")
        // For example, "Nurse|Berlin|Kotlin|Munich" gives 0 in 0 until 13. A missing "Nurse" gives
        // -1 and fails, and so does "Nurse" shown after "Kotlin".
        assertTrue(texts, texts.indexOf("Nurse") in 0 until texts.indexOf("Kotlin"))

        tap(viewWithText(form.window.decorView, "Kotlin", part = true)!!)
        waitFor { form.isFinishing }

        assertTrue(form.isFinishing)
        assertEquals("Kotlin", topSearch().what.description)
    }

    @Test
    fun placeFromTheWhereAutocompleteIsSearched() {
        val form = openForm()
        tap(form.findViewById(app.resources.R.id.search_where_input))
        // Tapping the where field starts the autocomplete for a result; the test answers in its
        // place with an "autoSuggestItem" extra holding Hamburg.
        val autocomplete = shadowOf(form).nextStartedActivityForResult
        assertEquals(SCAutoCompleteActivity::class.java.name, autocomplete.intent.component?.className)
        shadowOf(form).receiveResult(autocomplete.intent, Activity.RESULT_OK, Intent().putExtra("autoSuggestItem", AutoSuggestModel("Hamburg")))

        // Exact match, so only a shown view whose whole text is "Search" is tapped.
        tap(viewWithText(form.window.decorView, "Search")!!)
        waitFor { form.isFinishing }

        assertEquals("Hamburg", topSearch().where)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }
}
