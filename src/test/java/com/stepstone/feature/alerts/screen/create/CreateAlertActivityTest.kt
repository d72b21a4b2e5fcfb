package com.stepstone.feature.alerts.screen.create

import android.content.Context
import android.view.View
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.RecentSearchRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import com.stepstone.base.core.bottomnavigation.presentation.view.findNav
import injection.ScopedInjector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/** J32: on the empty alerts tab the last search is offered as an alert; its form keeps it, with the e-mail, on the device (signed out). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CreateAlertActivityTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class CreateAlertActivityTest {

    /** The device has Google Play services, which the app checks before it creates an alert. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
    }

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun lastSearchBecomesAnAlertWithTheEnteredEmail() {
        // A what picked from the suggestions carries its value, which the alert's criteria check reads.
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel("Android", null, "Android"), "Berlin", 25)).blockingGet()
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val nav = findNav(home.window.decorView)!!
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "Alerts" }.itemId
        waitFor { home.findViewById<View>(alerts.R.id.empty_alert_list_suggestion_layout)?.isShown == true }
        home.findViewById<View>(alerts.R.id.empty_alert_list_suggestion_layout).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }

        val form = Robolectric.buildActivity(CreateAlertActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val email = form.findViewById<AlertEmailComponent>(alerts.R.id.alert_email).editText
        val submit = form.findViewById<View>(alerts.R.id.alert_create_submit_btn)
        email.setText("ben@")
        ShadowLooper.idleMainLooper()
        assertFalse(submit.isEnabled)
        email.setText("ben@example.com")
        waitFor { submit.isEnabled }
        submit.performClick()
        waitFor { form.isFinishing }

        assertTrue(form.isFinishing)
        val storedAlerts = ScopedInjector.get(SCDatabaseHelper::class.java).alertDao
        waitFor { storedAlerts.queryForAll().any { !it.email.isNullOrEmpty() } }
        val stored = storedAlerts.queryForAll()
        assertTrue(stored.isNotEmpty())
        assertTrue(stored.all { it.email == "ben@example.com" && it.where == "Berlin" })
    }
}
