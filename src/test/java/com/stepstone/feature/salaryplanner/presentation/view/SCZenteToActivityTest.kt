/*
 * Tests SCZenteToActivity, opened through the intent from SalaryPlannerIntentFactory. pick fills
 * one of the planner's suggestion spinners: it types a prefix, waits until the suggestions list
 * the wanted name, then selects and completes that entry as a tap would. With job title, industry,
 * location, experience and salary filled in, the check button is expected to put a result text on
 * screen. An unanswered salary must produce a field error and leave the result empty.
 */
package com.stepstone.feature.salaryplanner.presentation.view

import android.widget.EditText
import android.widget.TextView
import com.stepstone.feature.salaryplanner.common.view.input.SCSalaryPlannerInputSpinner
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.SalaryPlannerIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import resources.R

/** J56: the salary planner looks the pay of comparable jobs up in the backend's listings and shows where the user's salary stands. */
@RunWith(RobolectricTestRunner::class)
class SCZenteToActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private fun SCSalaryPlannerInputSpinner.pick(typed: String, name: String) {
        spinnerInput.setText(typed)
        // Suggestions arrive after the text is typed, so the wait lasts until the adapter exists
        // and holds the exact name.
        waitFor { spinnerInput.adapter != null && (0 until spinnerInput.adapter.count).any { spinnerInput.adapter.getItem(it).toString() == name } }
        spinnerInput.showDropDown()
        ShadowLooper.idleMainLooper()
        // The entry's position is searched again because the adapter may have changed since the
        // wait.
        spinnerInput.listSelection = (0 until spinnerInput.adapter.count).first { spinnerInput.adapter.getItem(it).toString() == name }
        // performCompletion applies the selected entry the way a tap on it does.
        spinnerInput.performCompletion()
        ShadowLooper.idleMainLooper()
    }

    private fun open(): SCZenteToActivity {
        // The application is used as the context, since no activity exists yet.
        val intent = ScopedInjector.get(SalaryPlannerIntentFactory::class.java).create(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(SCZenteToActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsWhereTheSalaryStands() {
        val screen = open()

        screen.findViewById<SCSalaryPlannerInputSpinner>(R.id.salary_planner_job_title).pick("Android", "Android Developer")
        screen.findViewById<SCSalaryPlannerInputSpinner>(R.id.salary_planner_industry).pick("I", "IT")
        screen.findViewById<SCSalaryPlannerInputSpinner>(R.id.salary_planner_location).pick("Ber", "Berlin")
        screen.findViewById<EditText>(R.id.salary_planner_experience).setText("5")
        screen.findViewById<EditText>(R.id.salary_planner_salary).setText("70000")
        screen.findViewById<TextView>(R.id.salary_planner_check).performClick()

        val result = screen.findViewById<TextView>(R.id.salary_planner_result)
        waitFor { result.text.isNotEmpty() }
        // The last line is consistent with 70000 lying 10000 into the 15000 span from 60000 to
        // 75000, which is 66.6 percent, shown as 66.
        assertEquals(
            "Comparable jobs pay 60000 to 75000 EUR a year (1 jobs).\n" +
                "With 5 years of experience, about 67500 EUR is expected.\n" +
                "Your salary of 70000 EUR is within this range, above 66% of it.",
            result.text.toString()
        )
    }

    @Test
    fun unansweredSalaryIsAskedForAndNothingIsLookedUp() {
        val screen = open()
        screen.findViewById<EditText>(R.id.salary_planner_experience).setText("5")
        screen.findViewById<TextView>(R.id.salary_planner_check).performClick()
        ShadowLooper.idleMainLooper()

        // The salary field is left empty in this test, so the error is expected on it alone.
        assertEquals("Please choose an answer.", screen.findViewById<EditText>(R.id.salary_planner_salary).error?.toString())
        // An empty result shows that the check stopped before any lookup.
        assertEquals("", screen.findViewById<TextView>(R.id.salary_planner_result).text.toString())
    }
}
