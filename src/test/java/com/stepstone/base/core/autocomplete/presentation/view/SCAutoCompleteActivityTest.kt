/*
 * Saves one recent search with a keyword and a location through the injected repository. It then
 * opens the autocomplete screen with an empty suggestion and reads the texts the screen shows. The
 * suggestions appear only after loading, so the test waits for the keyword before it checks that
 * the keyword is offered and the location is not.
 */
package com.stepstone.base.core.autocomplete.presentation.view

import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.AutoCompleteIntentFactory
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J12: the job title autocomplete suggests the keywords of the recent searches before anything is typed. */
@RunWith(RobolectricTestRunner::class)
class SCAutoCompleteActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun recentSearchKeywordsAreSuggested() {
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel("Kotlin"), "Munich", 25)).blockingGet()
        val intent = ScopedInjector.get(AutoCompleteIntentFactory::class.java).createSimpleAutoCompleteIntent(online.app, AutoSuggestModel(""))
        // setup() takes the activity through create, start and resume before the wait begins.
        val screen = Robolectric.buildActivity(SCAutoCompleteActivity::class.java, intent).setup().get()
        waitFor { "Kotlin" in shownTexts(screen.window.decorView) }

        val texts = shownTexts(screen.window.decorView)
        // The message holds the whole text list, so a failure shows what was on screen.
        assertTrue(texts.toString(), "Kotlin" in texts && "Munich" !in texts)
    }
}
