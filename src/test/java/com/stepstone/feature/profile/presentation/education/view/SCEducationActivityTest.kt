/*
 * Tests SCEducationActivity against the backend for a logged-in user. saveForm taps the button or
 * row that starts the form, then builds SCBuildEducationActivity from the intent recorded by
 * Robolectric, because no second activity is launched on its own. It fills the name and year and
 * saves, then pauses and resumes the list screen as a return from the form would. listed reads the
 * list adapter's items through toString, so the expected entries are written as "name · year".
 */
package com.stepstone.feature.profile.presentation.education.view

import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.EducationIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import profile.R

/** J51: an education added on the profile's education screen is saved at the backend and listed, and an edit changes it there. */
@RunWith(RobolectricTestRunner::class)
class SCEducationActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private fun openEducation(): ActivityController<SCEducationActivity> {
        // Logging in comes first, since the screen works on the signed-in user's profile.
        online.logIn()
        val intent = ScopedInjector.get(EducationIntentFactory::class.java).createEducationIntent(online.app)
        return Robolectric.buildActivity(SCEducationActivity::class.java, intent).setup()
    }

    private fun ActivityController<SCEducationActivity>.listed(): List<String> {
        val list = get().findViewById<ListView>(R.id.sc_education_list)
        // Items are compared as text, so a change to the items' toString changes what these tests
        // see.
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    /** Opens the form that [tap] starts, enters [name] and [year] and taps save; gives the form. */
    private fun ActivityController<SCEducationActivity>.saveForm(name: String, year: String, tap: () -> Unit): SCBuildEducationActivity {
        tap()
        // This lets the tap start the form before the started intent is read.
        ShadowLooper.idleMainLooper()
        val form = Robolectric.buildActivity(SCBuildEducationActivity::class.java, shadowOf(get()).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.sc_build_education_name).setText(name)
        form.findViewById<EditText>(R.id.sc_build_education_year).setText(year)
        form.findViewById<View>(R.id.sc_build_education_save).performClick()
        // Finishing is the sign that the save went through. The wait runs out quietly when
        // validation keeps the form open.
        waitFor { form.isFinishing }
        // The list screen goes through onResume again, as it does when the form closes over it.
        pause().resume()
        return form
    }

    @Test
    fun addedAndEditedEducationIsSavedAndListed() {
        val screen = openEducation()
        screen.saveForm("Trinity College", "2015") { screen.get().findViewById<View>(R.id.sc_education_add_button).performClick() }
        waitFor { screen.listed().isNotEmpty() }
        assertEquals(listOf("Trinity College · 2015"), screen.listed())

        screen.saveForm("Trinity College Dublin", "2016") {
            val list = screen.get().findViewById<ListView>(R.id.sc_education_list)
            // Clicking the first row, at position 0, opens that entry's form for editing instead
            // of a new one.
            list.performItemClick(list, 0, 0)
        }
        waitFor { screen.listed() == listOf("Trinity College Dublin · 2016") }
        assertEquals(listOf("Trinity College Dublin · 2016"), screen.listed())
    }

    @Test
    fun educationWithoutNameIsNotSaved() {
        val screen = openEducation()
        // A name of only a space has to count as no name.
        val form = screen.saveForm(" ", "2015") { screen.get().findViewById<View>(R.id.sc_education_add_button).performClick() }

        assertEquals("Enter a school or university.", form.findViewById<EditText>(R.id.sc_build_education_name).error?.toString())
        assertFalse(form.isFinishing)
        // Nothing reaches the list when the form was refused.
        assertEquals(emptyList<String>(), screen.listed())
    }
}
