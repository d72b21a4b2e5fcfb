/*
 * Drives the autocomplete screen for the where field against the online backend rule. It waits for
 * the radius map, moves its slider, taps search and reads the result that the screen finished
 * with. The slider is found by walking the view tree, and shownTexts gives the texts on screen, so
 * the checks rest on what the user sees.
 */
package com.stepstone.base.core.autocomplete.presentation.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.models.AutoSuggestModel
import com.google.android.material.slider.Slider
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.AutoCompleteIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** J13: a place for the result list's where field opens the radius map; the slider picks the radius, which the search hands back with the place. */
@RunWith(RobolectricTestRunner::class)
class MapWithRadiusFragmentTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Depth-first walk of the view tree that returns the first Slider found, or null where none
     * lies under v.
     */
    private fun slider(v: View): Slider? = when (v) {
        is Slider -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { slider(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun radiusPickedOnTheSliderComesBackWithThePlace() {
        val intent = ScopedInjector.get(AutoCompleteIntentFactory::class.java)
            .createAutoCompleteIntent(online.app, SCAutoCompleteType.SearchBarWhere, AutoSuggestModel("Munich"), 0, true)
        val screen = Robolectric.buildActivity(SCAutoCompleteActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        // The radius label appears only once the map is loaded, so the test waits for the starting
        // 10 km.
        waitFor { "Radius: 10 km" in shownTexts(root) }

        // A value of 5 shows as 50 km, so the label follows a value set in code.
        slider(root)!!.value = 5f
        // Should the label not match, the failure message lists every text shown.
        assertTrue(shownTexts(root).toString(), "Radius: 50 km" in shownTexts(root))
        // The button takes one tap a second; Robolectric's clock starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The click finishes the screen, which sets the result checked below.
        root.findViewById<View>(app.resources.R.id.searchButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        // The same 50 that the label showed comes back as the radius extra.
        assertEquals(50, result.getIntExtra("autoSuggestRadius", -1))
        assertEquals("Munich", (result.getSerializableExtra("autoSuggestItem") as AutoSuggestModel).description)
    }
}
