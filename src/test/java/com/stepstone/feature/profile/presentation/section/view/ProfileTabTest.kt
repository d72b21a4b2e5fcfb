package com.stepstone.feature.profile.presentation.section.view

import android.widget.EditText
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.core.bottomnavigation.presentation.view.findNav
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.presentation.applynow.profile.update.basic.view.SCBaseUpdateBasicProfileInfoActivity
import com.stepstone.feature.filemanager.presentation.view.SCFileManagerActivity
import com.stepstone.feature.salaryplanner.presentation.view.SCZenteToActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Phone

/** J43: the Profile tab of a signed-in user shows their name, e-mail and the profile's sections. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @get:Rule
    val online = OnlineBackendRule()

    private fun openProfileTab(): BottomNavigationActivity {
        online.logIn()
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val nav = findNav(home.window.decorView)!!
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "Profile" }.itemId
        waitFor { "Skills" in shownTexts(home.window.decorView) }
        return home
    }

    /** J59 too: the tab's page view reaches the Adobe reporter under the state the app computes, with no entry source from a tab tap. */
    @Test
    fun signedInUserSeesTheirProfileSections() {
        val texts = shownTexts(openProfileTab().window.decorView)
        val adobe = ScopedInjector.get(AdobeAnalyticsReporter::class.java).lastEvents

        assertTrue(texts.toString(), texts.containsAll(listOf("Ben Berg", "ben@example.com", "Work experience", "Skills", "Education", "CV")))
        assertTrue(adobe.toString(), "state profile {}" in adobe)
    }

    /** J45: Edit opens the basic info form, and the changed first name is saved at the backend. */
    @Test
    fun editedFirstNameIsSavedAtTheBackend() {
        val home = openProfileTab()
        home.findViewById<android.view.View>(profile.R.id.fragment_profile_section_edit_button_cta).performClick()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val next = shadowOf(home).nextStartedActivity
        val form = Robolectric.buildActivity(SCBaseUpdateBasicProfileInfoActivity::class.java, next).setup().get()
        waitFor { "ben@example.com" in shownTexts(form.window.decorView) }

        form.findViewById<EditText>(resources.R.id.sc_update_basic_profile_first_name).setText(" Benjamin ")
        form.findViewById<android.view.View>(resources.R.id.sc_update_basic_profile_save).performClick()
        waitFor { form.isFinishing }

        assertTrue(form.isFinishing)
        assertTrue(online.logIn(), online.logIn().contains("firstName=Benjamin,"))
    }

    /** J52 too: the CV entry asks for the files permission, and once the user allows it the CV file manager opens. */
    @Test
    fun allowedFilesPermissionOpensTheCvFileManager() {
        val home = openProfileTab()
        home.findViewById<android.view.View>(profile.R.id.fragment_profile_section_cv_cta).performClick()
        ShadowLooper.idleMainLooper()
        val ask = shadowOf(home).nextStartedActivityForResult
        val (result, data) = Phone.answer(ask.intent)!!
        shadowOf(home).receiveResult(ask.intent, result, data)
        ShadowLooper.idleMainLooper()

        assertEquals(SCFileManagerActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /** J56: where the app's country is Germany, the profile offers the salary planner, which opens on a tap. */
    @Test
    fun salaryPlannerIsOfferedInGermany() {
        ScopedInjector.get(app.repository.PreferencesStore::class.java).setCountry("de")
        val home = openProfileTab()
        home.findViewById<android.view.View>(profile.R.id.fragment_profile_section_salary_planner_cta).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(SCZenteToActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /** J46: a job title picked for the work preferences is saved at the backend and shown as a chip. */
    @Test
    fun pickedJobTitleIsSavedAsAWorkPreference() {
        val home = openProfileTab()
        val add = ArrayList<android.view.View>().apply {
            home.window.decorView.findViewsWithText(this, "Add a job title", android.view.View.FIND_VIEWS_WITH_TEXT)
        }.single()
        add.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("autoSuggestItem", app.models.AutoSuggestModel("Android Developer")))
        val token = ScopedInjector.get(com.stepstone.base.util.SCSessionUtil::class.java).accessToken
        waitFor { "Android Developer" in shownTexts(home.window.decorView) }

        assertTrue(online.request("GET", "users/profile", token = token).toString().contains("Android Developer"))
    }
}
