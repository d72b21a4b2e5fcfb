/*
 * Creates job alerts through the real form and autocomplete screens, each built by Robolectric
 * from the intent the previous screen started. Tapping a form field starts the autocomplete for a
 * result. autocomplete builds that screen, types the text, then either picks a row or presses
 * done, and fill hands the resulting intent back to the form with RESULT_OK. The tests then submit
 * and check the form finishing, the dialog, the local alert table and, where signed in, the
 * backend's copy. The last test instead stores a recent search through the first visit screen and
 * a use case, then opens the form from the empty list's suggestion.
 */
package com.stepstone.feature.alerts.screen.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.base.core.autocomplete.presentation.view.SCAutoCompleteActivity
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.domain.interactor.SCCreateFirstRecentSearchInDatabaseUseCase
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.firstvisit.presentation.view.FirstVisitActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import com.stepstone.base.core.bottomnavigation.presentation.view.findNav
import injection.ScopedInjector
import navigation.AutoCompleteIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Phone
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * J32: the alert form's what and where are picked in the autocomplete, and an alert so made is created
 * at the backend and listed; a what typed and not picked is refused. On the empty alerts tab the last
 * search is offered as an alert; its form keeps it, with the e-mail, on the device (signed out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Phone.PlayServicesPresent::class])
class CreateAlertActivityTest {

    /**
     * Supplies logIn, request and the application context used by the tests.
     */
    @get:Rule
    val online = OnlineBackendRule()

    /**
     * This is a getter, so the DAO is taken from the injector each time it is read.
     */
    private val storedAlerts get() = ScopedInjector.get(SCDatabaseHelper::class.java).alertDao

    /** Home on its Alerts tab. */
    private fun alertsTab(): BottomNavigationActivity {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val nav = findNav(home.window.decorView)!!
        // Chooses the tab by title. first throws if no menu item is titled Alerts.
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "Alerts" }.itemId
        return home
    }

    /** The alert form that tapping [view] of [home] opens. */
    private fun openForm(home: Activity, view: Int): CreateAlertActivity {
        // The tab fills in asynchronously, so the click waits until the view is shown.
        waitFor { home.findViewById<View>(view)?.isShown == true }
        home.findViewById<View>(view).performClick()
        // Robolectric records started activities without launching them, so the form is built from
        // the recorded intent.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(CreateAlertActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Types [text] into the autocomplete that [intent] opens and picks the suggestion [text] (or, not [picked], submits the typed text); gives its answer. */
    private fun autocomplete(intent: Intent, text: String, picked: Boolean = true): Intent? {
        // Built from the intent the form started, so the screen runs with the same extras the form
        // passed.
        val screen = Robolectric.buildActivity(SCAutoCompleteActivity::class.java, intent).setup().get()
        val input = screen.findViewById<EditText>(resources.R.id.autoCompleteEditText)
        input.setText(text)
        // When picked, the method waits for a suggestion row that shows the text and taps the
        // first such row. Otherwise the done action submits the typed text as it stands.
        if (picked) {
            val rows = screen.findViewById<RecyclerView>(resources.R.id.recyclerViewResults)
            assertTrue(waitFor { rows.children.any { text in shownTexts(it) } })
            rows.children.first { text in shownTexts(it) }.performClick()
        } else {
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // This is the intent the screen set as its result, or null if it set none.
        return shadowOf(screen).resultIntent
    }

    /** Taps the form's [field], which opens the autocomplete, and hands the form its answer for [text]. */
    private fun fill(form: Activity, field: Int, text: String, picked: Boolean = true) {
        form.findViewById<View>(field).performClick()
        // The autocomplete was started for a result, so its request is read from Robolectric's
        // record and answered with RESULT_OK and whatever autocomplete returned.
        val request = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, autocomplete(request.intent, text, picked))
    }

    @Test
    fun pickedAlertIsCreatedAtTheBackendAndListed() {
        online.logIn()
        val home = alertsTab()
        val form = openForm(home, alerts.R.id.extended_add_alert_fab)
        fill(form, resources.R.id.search_what_input, "Android")
        fill(form, resources.R.id.search_where_input, "Berlin")
        val submit = form.findViewById<View>(alerts.R.id.alert_create_submit_btn)
        // Submit can stay disabled while the form is incomplete, so the click waits until the
        // button is enabled.
        assertTrue(waitFor { submit.isEnabled })
        submit.performClick()

        assertTrue(waitFor { form.isFinishing })
        assertTrue(waitFor { "Android" in shownTexts(home.window.decorView) })
        // single fails on zero or several rows, so creating the alert must add exactly one.
        val id = storedAlerts.queryForAll().single().alertId
        // The backend is asked, with the session's current token, for the alert under the locally
        // stored id.
        val held = online.request("GET", "jobagents/$id", token = ScopedInjector.get(SCSessionUtil::class.java).accessToken)!!.getJSONObject("data")
        assertEquals("Android" to "Berlin", held.getJSONObject("what").getString("value") to held.getString("where"))
    }

    @Test
    fun whatTypedAndNotPickedIsRefused() {
        online.logIn()
        val form = openForm(alertsTab(), alerts.R.id.extended_add_alert_fab)
        // With picked = false, the form receives text that did not come from a suggestion. The
        // form still enables submit, but the send is refused.
        fill(form, resources.R.id.search_what_input, "Android", picked = false)
        fill(form, resources.R.id.search_where_input, "Berlin")
        val submit = form.findViewById<View>(alerts.R.id.alert_create_submit_btn)
        assertTrue(waitFor { submit.isEnabled })
        submit.performClick()

        // On refusal a dialog shows the error text, the form stays open and no alert is stored
        // locally.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() != null })
        assertTrue("Please check the search and the e-mail address of your job alert." in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertFalse(form.isFinishing)
        assertTrue(storedAlerts.queryForAll().isEmpty())
    }

    @Test
    fun lastSearchBecomesAnAlertWithTheEnteredEmail() {
        // The first visit's search, with a what picked in the autocomplete, stored as the first visit stores it.
        val intent = ScopedInjector.get(AutoCompleteIntentFactory::class.java).createAutoCompleteIntent(online.app, SCAutoCompleteType.What, AutoSuggestModel(), 0, true)
        val picked = autocomplete(intent, "Android")!!.getSerializableExtra("autoSuggestItem") as AutoSuggestModel
        // The first visit screen holds the criteria. The use case then stores them as the first
        // recent search, and blockingGet waits until that is done.
        val firstVisit = Robolectric.buildActivity(FirstVisitActivity::class.java).setup().get()
        firstVisit.updateSearchCriteria(SearchCriteriaModel(picked, "Berlin", 25))
        ScopedInjector.get(SCCreateFirstRecentSearchInDatabaseUseCase::class.java).buildUseCaseSingle(firstVisit.searchCriteria).blockingGet()

        // With no alerts, the tab shows a suggestion built from that search, and tapping it opens
        // the form.
        val form = openForm(alertsTab(), alerts.R.id.empty_alert_list_suggestion_layout)
        val email = form.findViewById<AlertEmailComponent>(alerts.R.id.alert_email).editText
        val submit = form.findViewById<View>(alerts.R.id.alert_create_submit_btn)
        // An incomplete address must keep submit disabled. Idling the main looper lets the form
        // react to the text before the check.
        email.setText("ben@")
        ShadowLooper.idleMainLooper()
        assertFalse(submit.isEnabled)
        email.setText("ben@example.com")
        waitFor { submit.isEnabled }
        submit.performClick()
        waitFor { form.isFinishing }

        assertTrue(form.isFinishing)
        // The alert can be stored after the form finishes, so the test waits until some row holds
        // an e-mail.
        waitFor { storedAlerts.queryForAll().any { !it.email.isNullOrEmpty() } }
        val stored = storedAlerts.queryForAll()
        assertTrue(stored.isNotEmpty())
        // Every stored row must carry the entered e-mail and the search's where.
        assertTrue(stored.all { it.email == "ben@example.com" && it.where == "Berlin" })
    }
}
