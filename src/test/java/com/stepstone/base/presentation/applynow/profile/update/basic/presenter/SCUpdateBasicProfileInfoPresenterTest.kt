/*
 * Walks the native apply flow for a user whose last name is empty. The test logs in through the
 * backend rule, fills the rest of the cached profile and stores a selected CV. It then opens the
 * apply sheet, taps apply and checks that the sheet shows "Required" while the backend still lists
 * no application. Next it follows the personal information row into the name form and saves a last
 * name there. The backend's own endpoints are queried with the session token to confirm both
 * outcomes.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.presenter

import android.view.View
import android.widget.EditText
import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import app.models.ApplyType
import app.models.Listing
import app.repository.UserRepository
import attachment.AttachmentLocalSource
import com.stepstone.base.presentation.applynow.profile.update.basic.view.SCBaseUpdateBasicProfileInfoActivity
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.nativeApply
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import locator.DependencyLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R

/** J30: applying without a last name, the apply form asks for it; its personal information row opens the name form, which stores it at the backend. */
@RunWith(RobolectricTestRunner::class)
class SCUpdateBasicProfileInfoPresenterTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun missingNameIsAskedForAndStoredBeforeTheApplicationGoes() {
        // The token is read after the login, so it belongs to this user; later checks pass it to
        // the backend rule's raw requests.
        online.logIn(email = "ann@example.com", firstName = "Ann", lastName = "")
        val token = DependencyLocator.get(SCSessionUtil::class.java).accessToken
        ScopedInjector.get(UserRepository::class.java).run {
            // The job title, education, salary range and salary period are set here, leaving the
            // empty last name as the gap in the profile.
            setLoggedInUser(getCachedUser()!!.copy(jobTitle = "Nurse", educationLevel = 3, salaryRange = 2, salaryPeriod = 0))
        }
        // The CV is stored as already selected, so the sheet's wait below ends once "cv.pdf" is
        // shown.
        ScopedInjector.get(AttachmentLocalSource::class.java)
            .insertAttachment(FileInfoModel(AttachmentModel("cv1", "cv.pdf", type = "CV", size = 2048), FileInfoModel.SelectionState.Selected))
            .blockingGet()
        val listing = Listing("1006", title = "Nurse", companyName = "Charite Care", applyType = ApplyType.NATIVE)
        val apply = online.openApplySheet(nativeApply(listing))

        assertTrue(waitFor { "cv.pdf" in shownTexts(apply.window.decorView) })
        apply.findViewById<View>(R.id.applyButton).performClick()
        assertTrue(shownTexts(apply.window.decorView).toString(), waitFor { "Required" in shownTexts(apply.window.decorView) })
        // Zero items at the backend means that tapping apply sent nothing while the name was
        // missing.
        assertEquals(0, online.request("GET", "applications", token = token)!!.getJSONObject("data").getJSONArray("items").length())

        apply.findViewById<View>(R.id.personalInfoRow).performClick()
        // The row starts the name form as a plain activity. Robolectric only records that intent,
        // so the test builds the form from it by hand.
        val next = shadowOf(apply).nextStartedActivity
        assertEquals(SCBaseUpdateBasicProfileInfoActivity::class.java.name, next.component!!.className)
        val form = Robolectric.buildActivity(SCBaseUpdateBasicProfileInfoActivity::class.java, next).setup().get()
        assertTrue(waitFor { "ann@example.com" in shownTexts(form.window.decorView) })
        // The trailing space is deliberate: the backend must then return "Lee", which shows that
        // the value is trimmed before it is stored.
        form.findViewById<EditText>(R.id.sc_update_basic_profile_last_name).setText("Lee ")
        form.findViewById<View>(R.id.sc_update_basic_profile_save).performClick()

        assertTrue(waitFor { form.isFinishing })
        assertEquals("Lee", online.request("GET", "users/profile", token = token)!!.getJSONObject("data").getString("lastName"))
    }
}
