/*
 * Robolectric tests of the work experience list and its add form against the stub backend. signIn
 * registers a user over HTTP and writes the token into the app's session before any screen opens.
 * The first test follows the add button's intent into the form, types month/year dates, saves and
 * reopens the list. The second creates two jobs through the backend's GraphQL endpoint and checks
 * their order in the list. Screens are read through shownTexts, so only visible text counts.
 */
package com.stepstone.feature.workexperience.presentation.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import com.stepstone.installed.shownTexts
import injection.ScopedInjector
import ln.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J50: from the work experience list a signed-in user adds a job; an end date before the start date is refused,
 * a valid one is saved on the server and the job shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
class WorkExperienceActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Also gives the token, for requests made straight to the backend. The session gets the token
     * and the logged-in flag, so screens opened afterwards run as that user.
     */
    private fun signIn(): String {
        val registration = online.request("POST", "users/register", """{"email":"ada@example.com","password":"secret1!","firstName":"Ada","lastName":"L"}""")!!
        return registration.getJSONObject("data").getString("access_token").also {
            ScopedInjector.get(SCSessionUtil::class.java).apply {
                accessToken = it
                setLoggedIn(true)
            }
        }
    }

    /**
     * Sets the text directly, without keyboard or focus handling. The view behind id must be an
     * EditText.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun addedJobIsCheckedSavedAndListed() {
        signIn()
        // Built without an intent, so buildActivity supplies a default one.
        val list = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup().get()
        assertTrue(waitFor { list.findViewById<View>(R.id.work_experience_add_button).isShown })
        list.findViewById<View>(R.id.work_experience_add_button).performClick()
        // The add button's intent is captured and reused to build the form, so the form gets the
        // extras the list sent.
        val addIntent = shadowOf(list).nextStartedActivity
        assertEquals(AddWorkExperienceActivity::class.java.name, addIntent.component?.className)

        val form = Robolectric.buildActivity(AddWorkExperienceActivity::class.java, addIntent).setup().get()
        form.type(R.id.add_work_experience_position, "Android Developer")
        form.type(R.id.add_work_experience_company, "Nordlicht Apps")
        form.type(R.id.add_work_experience_start_date, "03/2020")
        // The end, 01/2019, lies before the start, 03/2020: the case the form must refuse.
        form.type(R.id.add_work_experience_end_date, "01/2019")
        form.findViewById<View>(R.id.add_work_experience_save).performClick()
        // The form should stay open, so this wait runs its full 10 s. The next line then checks
        // that the form never began finishing.
        waitFor { form.isFinishing }
        assertFalse(form.isFinishing)
        // The refusal shows as an error set on the end date field.
        assertNotNull(form.findViewById<EditText>(R.id.add_work_experience_end_date).error)

        // 02/2022 falls after 03/2020, so the same form, with its other fields kept, now saves.
        form.type(R.id.add_work_experience_end_date, "02/2022")
        form.findViewById<View>(R.id.add_work_experience_save).performClick()
        assertTrue(waitFor { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        val reopened = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup().get()
        // A fresh list loads the job again. 03/2020 and 02/2022 must show as short month names
        // joined by an en dash.
        assertTrue(waitFor { shownTexts(reopened.window.decorView).containsAll(listOf("Android Developer", "Nordlicht Apps", "Mar 2020 – Feb 2022")) })
    }

    @Test
    fun jobsAreListedFromTheLatestStartDate() {
        // The jobs are created on the server, skipping the form. They are posted oldest first, so
        // a newest-first list cannot come from insertion order.
        val token = signIn()
        listOf("11/2018" to "Old Corp", "02/2020" to "New Corp").forEach { (start, company) ->
            online.request("POST", "graphql", """{"query":"mutation{createWorkExperience(input:{position: \"Developer\", startDate: \"$start\", endDate: \"03/2021\", companyName: \"$company\", isCurrentJob: false})}"}""", token)
        }
        val list = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup().get()
        assertTrue(waitFor { shownTexts(list.window.decorView).containsAll(listOf("Old Corp", "New Corp")) })
        val texts = shownTexts(list.window.decorView)
        // shownTexts follows layout order, so New Corp (start 02/2020) above Old Corp (start
        // 11/2018) shows the latest start first.
        assertTrue(texts.indexOf("New Corp") < texts.indexOf("Old Corp"))
    }
}
