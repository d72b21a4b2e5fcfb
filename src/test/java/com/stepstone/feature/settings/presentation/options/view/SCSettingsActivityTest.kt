package com.stepstone.feature.settings.presentation.options.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import navigation.SettingsIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J53: the settings screen, opened as the profile tab opens it, lists the options and a tapped option opens its screen. */
@RunWith(RobolectricTestRunner::class)
class SCSettingsActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private fun shownTexts(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view)
        else -> emptyList()
    }

    @Test
    fun listsTheOptionsAndOpensTheLogin() {
        val intent = ScopedInjector.get(SettingsIntentFactory::class.java).create(online.app)
        val screen = Robolectric.buildActivity(SCSettingsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(resource.R.id.sc_options_recycler_view)
        repeat(20) {
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        val labels = shownTexts(list)

        assertTrue(labels.map { it.text.toString() }.containsAll(listOf("Log in", "Reset password", "Send feedback", "Share the app", "Rate the app")))
        (labels.first { it.text.toString() == "Log in" }.parent as View).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(
            "com.stepstone.feature.login.presentation.authentication.AuthenticationActivity",
            shadowOf(screen).nextStartedActivity?.component?.className
        )
    }
}
