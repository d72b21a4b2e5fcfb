/*
 * Opens the build-languages screen for a signed-in user whose profile already lists German. It
 * saves a duplicate first and then a new language. The duplicate is refused on the field and the
 * screen stays open; the new one closes the screen and appears in the backend's profile.
 */
package com.stepstone.feature.languagesui.view

import android.widget.Button
import android.widget.EditText
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.LanguagesIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.R

/** J49: a language added to the profile is saved at the backend; one the profile already has is refused. */
@RunWith(RobolectricTestRunner::class)
class BuildLanguagesActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun newLanguageIsSavedAndOneAlreadyInTheProfileIsRefused() {
        online.logIn()
        // "German" is passed as the profile's existing languages; the two nulls are left as they
        // are.
        val intent = ScopedInjector.get(LanguagesIntentFactory::class.java).createBuildLanguagesIntent(online.app, listOf("German"), null, null)
        val screen = Robolectric.buildActivity(BuildLanguagesActivity::class.java, intent).setup().get()
        val name = screen.findViewById<EditText>(R.id.sc_build_languages_name)
        val save = screen.findViewById<Button>(R.id.sc_build_languages_save)

        // Lower case on purpose: the refusal below shows the duplicate check ignores case.
        name.setText("german")
        save.performClick()
        // The refusal is the field's error text, taken from the string resource so the test does
        // not depend on its wording.
        assertEquals(screen.getString(R.string.profile_languages_already_added), name.error?.toString())
        assertFalse(screen.isFinishing)

        name.setText("French")
        save.performClick()
        val token = ScopedInjector.get(SCSessionUtil::class.java).accessToken
        // Finishing is the sign that the save went through; the backend is queried only
        // afterwards.
        assertTrue(waitFor { screen.isFinishing })
        assertTrue(online.request("GET", "users/profile", token = token).toString().contains("French"))
    }
}
