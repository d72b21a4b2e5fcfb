/*
 * Drives the alert list end to end against the backend held by OnlineBackendRule. Each test first
 * builds the state it needs through alertsTabWithAnAlert: it registers a user, signs the session
 * in, creates one daily alert through the repository and waits until the local table holds it as
 * active and the Alerts tab shows it. The test then acts on the listed row, either reading it,
 * editing or deleting it through its overflow menu, or tapping it to open its results. It checks
 * the outcome in the shown texts, in the local alert table and in the server's record, which it
 * fetches with the saved token.
 */
package com.stepstone.feature.alerts.screen.create

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.AlertRepository
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.core.bottomnavigation.presentation.view.findNav
import com.stepstone.base.core.offerlist.presentation.adapter.ListItemAdapter
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.AlertFrequency
import com.stepstone.base.db.model.AlertStatus
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowPopupMenu

/** J31, J33, J34, J35: a signed-in user's alert, kept through the app's alert repository, is listed on the Alerts tab, opens its jobs, is edited there and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Phone.PlayServicesPresent::class])
class AlertListTest {

    /**
     * JUnit applies the rule around each test, so every test can use its request helper.
     */
    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Set by alertsTabWithAnAlert and read by serverAlert, so serverAlert only works after the
     * helper has run.
     */
    private var token = ""
    /**
     * This is a getter rather than a stored value, so the DAO is looked up from the injector on
     * each use rather than once when the test object is built.
     */
    private val alertDao get() = ScopedInjector.get(SCDatabaseHelper::class.java).alertDao

    /** With home open, a new user signs in and keeps an "Android" alert in Berlin, sent daily; home shows its Alerts tab. */
    private fun alertsTabWithAnAlert(): BottomNavigationActivity {
        // Home opens signed out: its Profile tab for a signed-in user is not part of these jobs.
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        // Takes the access token from the response's data object. The !! fails the test at once if
        // the request gives null.
        token = online.request("POST", "users/register", """{"email":"ada@example.com","password":"secret1!","firstName":"Ada","lastName":"L"}""")!!
            .getJSONObject("data").getString("access_token")
        // The session is filled before createAlert below. In the other order the alert would be
        // created while the session is still signed out.
        ScopedInjector.get(SCSessionUtil::class.java).apply {
            accessToken = token
            setLoggedIn(true)
        }
        // Sets what to Android, where to Berlin and a radius of 25. The results screen later shows
        // these as "Android (1)" and "Berlin + 25 km".
        val criteria = SearchCriteriaModel(AutoSuggestModel("Android", null, "Android"), "Berlin", 25)
        // blockingAwait holds the test until the Completable completes, or throws its error.
        ScopedInjector.get(AlertRepository::class.java)
            .createAlert(SCAlertModel(searchCriteriaModel = criteria, frequency = AlertFrequency.ONCE_A_DAY)).blockingAwait()
        // singleOrNull gives null on zero or on several rows, so a duplicate alert fails this wait
        // just as a missing one does.
        assertTrue(waitFor { alertDao.queryForAll().singleOrNull()?.alertStatus == AlertStatus.ACTIVE })
        val nav = findNav(home.window.decorView)!!
        // Chooses the tab by its shown title. first throws if no menu item is titled Alerts.
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "Alerts" }.itemId
        // The tab fills its list asynchronously, so the helper returns only once the alert's what
        // text is shown.
        assertTrue(waitFor { "Android" in shownTexts(home.window.decorView) })
        return home
    }

    /** Opens the row's overflow menu and picks [label] in it. */
    private fun pickInAlertMenu(home: Activity, label: String) {
        // With a single alert listed, the first view with this id is that alert's menu button.
        home.findViewById<View>(alerts.R.id.alert_item_menu).performClick()
        // The popup exists only after the click is handled, so the test waits before reading the
        // latest one.
        assertTrue(waitFor { ShadowPopupMenu.getLatestPopupMenu() != null })
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == label }
        // Calls the popup's listener directly with the matching item, as a tap on it would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    /** The alert as the server holds it, or null where it holds none. */
    private fun serverAlert(id: String = alertDao.queryForAll().single().alertId) = online.request("GET", "jobagents/$id", token = token)?.getJSONObject("data")

    /**
     * The row shows what and where, the adapter holds one item and the server stores where as
     * Berlin.
     */
    @Test
    fun keptAlertIsListedOnTheAlertsTab() {
        val home = alertsTabWithAnAlert()
        assertTrue(shownTexts(home.window.decorView).containsAll(listOf("Android", "Berlin")))
        // Counts every adapter item, so a second row of any kind would fail this check.
        assertEquals(1, home.findViewById<RecyclerView>(alerts.R.id.alert_list).adapter!!.itemCount)
        // With its default argument, serverAlert takes the id from the single stored alert.
        assertEquals("Berlin", serverAlert()!!.getString("where"))
    }

    @Test
    fun editedAlertIsStoredAndListed() {
        val home = alertsTabWithAnAlert()
        pickInAlertMenu(home, "Edit")
        // Robolectric only records the started activity, so the test builds the named class itself
        // from the same intent.
        assertTrue(waitFor { shadowOf(home).peekNextStartedActivity() != null })
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val edit = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Typing only after Berlin shows means the form has already loaded the alert, so that load
        // cannot replace the new text afterwards.
        val where = edit.findViewById<EditText>(resources.R.id.alert_criteria_where)
        assertTrue(waitFor { where.text.toString() == "Berlin" })
        where.setText("Hamburg")
        edit.findViewById<View>(resources.R.id.alert_frequency_twice_a_day).performClick()
        edit.findViewById<View>(resources.R.id.edit_alert_button).performClick()

        // Saving finishes the edit screen. Home's list must then show the new where.
        assertTrue(waitFor { edit.isFinishing })
        assertTrue(waitFor { "Hamburg" in shownTexts(home.window.decorView) })
        val stored = alertDao.queryForAll().single()
        // Compares where and frequency as one pair, so a failure shows both values together.
        assertEquals("Hamburg" to AlertFrequency.TWICE_A_DAY, stored.where to stored.frequency)
    }

    @Test
    fun deletedAlertLeavesTheServerAndTheList() {
        val home = alertsTabWithAnAlert()
        // The id is read before deleting, because afterwards there is no local row left for
        // serverAlert's default argument to use.
        val id = alertDao.queryForAll().single().alertId
        pickInAlertMenu(home, "Delete")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Once the positive button is clicked, the alert must leave the local table, the shown
        // list and the server.
        assertTrue(waitFor { alertDao.queryForAll().isEmpty() })
        assertTrue(waitFor { "Android" !in shownTexts(home.window.decorView) })
        // serverAlert gives null when the request gives null or the response has no data object.
        assertNull(serverAlert(id))
    }

    /** The list runs the alert's search, not home's: its what, where and count, and only its jobs (beside the recommended ones). */
    @Test
    fun tappedAlertOpensTheJobsThatMatchIt() {
        val home = alertsTabWithAnAlert()
        // Tapping the row itself, not its menu, starts the results screen.
        home.findViewById<RecyclerView>(alerts.R.id.alert_list).getChildAt(0).performClick()
        assertTrue(waitFor { shadowOf(home).peekNextStartedActivity() != null })
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val results = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        // What is shown with a count in brackets, and where with the radius from the alert's
        // criteria.
        val criteria = listOf("Android (1)", "Berlin + 25 km")
        // This wait is not asserted. The assertion after it repeats the check with the shown texts
        // as its message, so a failure lists what the screen showed.
        waitFor { shownTexts(results.window.decorView).containsAll(criteria) }
        assertTrue(shownTexts(results.window.decorView).toString(), shownTexts(results.window.decorView).containsAll(criteria))
        val list = results.findViewById<RecyclerView>(resources.R.id.recycler_view).adapter as ListItemAdapter
        // Rows that are not offers give null and are dropped, as are offers with a placement,
        // which leaves only the jobs of the search itself.
        val jobs = (0 until list.itemCount).mapNotNull { list.getOfferAt(it) }.filter { it.placement == null }
        assertEquals(listOf("Android Developer" to "Berlin"), jobs.map { it.listing.title to it.listing.location })
    }
}
