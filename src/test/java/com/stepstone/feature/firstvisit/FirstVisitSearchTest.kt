package com.stepstone.feature.firstvisit

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.repository.RecentSearchRepository
import app.models.SearchCriteriaModel
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitActivity
import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import java.time.Duration

/** J10: on a first start the user enters what and where in the onboarding steps and goes home with that search. */
@RunWith(RobolectricTestRunner::class)
class FirstVisitSearchTest {

    @get:Rule
    val online = OnlineBackendRule()

    private lateinit var activity: FirstVisitActivity

    /** The onboarding step on screen. */
    private val step: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.firstVisitNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private val stepName get() = step?.javaClass?.simpleName

    /** Runs the main looper (use cases answer from background threads) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun tap(id: Int) = step!!.requireView().findViewById<View>(id).performClick()

    /** Types [text] into the step's autocomplete and taps next until the step changes. */
    private fun enter(text: String) {
        val current = step!!
        current.requireView().findViewById<EditText>(R.id.autoCompleteEditText).setText(text)
        repeat(2) {
            if (step === current) {
                waitFor { current.requireView().findViewById<View>(R.id.nextButton).isEnabled }
                tap(R.id.nextButton)
                waitFor { step !== current }
            }
        }
    }

    /** From the welcome page through the what step (with [what] entered) to the where step. */
    private fun reachWhereStep(what: String) {
        activity = Robolectric.buildActivity(FirstVisitActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.findJobButton).isEnabled }
        activity.findViewById<View>(R.id.findJobButton).performClick()
        waitFor { stepName == "FirstVisitWhatFragment" }
        enter(what)
        tap(R.id.nextButton)
        waitFor { stepName == "FirstVisitWhereFragment" }
    }

    /** Leaves the registration step with a blank e-mail: home opens with the first search, which is returned. */
    private fun skipRegistrationToHome(): SearchCriteriaModel {
        waitFor { stepName == "FirstVisitRegistrationFragment" }
        tap(R.id.registrationButton)
        waitFor { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity ?: shadowOf(online.app).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, next?.component?.className)
        return ScopedInjector.get(RecentSearchRepository::class.java).observeSearchData().blockingGet().get()
    }

    @Test
    fun enteredWhatAndWhereBecomeTheFirstSearch() {
        reachWhereStep("Android Developer")
        enter("Berlin")
        tap(R.id.nextButton)

        val search = skipRegistrationToHome()
        assertEquals("Android Developer", search.what.description)
        assertEquals("Berlin", search.where)
    }

    @Test
    fun skippingTheWhereStepDropsWhatWasTypedThere() {
        reachWhereStep("Nurse")
        step!!.requireView().findViewById<EditText>(R.id.autoCompleteEditText).setText("Hamburg")
        activity.findViewById<View>(R.id.skipButton).performClick()

        val search = skipRegistrationToHome()
        assertEquals("Nurse", search.what.description)
        assertEquals("", search.where)
    }
}
