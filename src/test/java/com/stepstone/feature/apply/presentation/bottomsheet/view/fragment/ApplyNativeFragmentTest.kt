package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.view.View
import app.models.ApplyType
import app.models.Listing
import app.repository.AuthSessionStore
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.nativeApply
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import locator.DependencyLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import resources.R
import start.Phone
import java.util.concurrent.TimeUnit

/** J27: the apply sheet of a native-apply job ad opens the app's own form, which checks what it needs before sending. */
@RunWith(RobolectricTestRunner::class)
class ApplyNativeFragmentTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun formWithoutCvIsNotSent() {
        val token = online.request("POST", "users/register", """{"email":"ann@example.com","password":"secret1","firstName":"Ann","lastName":"Lee"}""")!!
            .getJSONObject("data").getString("access_token")
        DependencyLocator.get(SCSessionUtil::class.java).apply {
            accessToken = token
            setLoginMethod(AuthSessionStore.LoginMethod.DEFAULT)
        }
        val listing = Listing("1001", title = "Android Developer", companyName = "Nordlicht Apps", applyType = ApplyType.NATIVE)
        val screen = online.openApplySheet(nativeApply(listing))

        assertTrue(waitFor { "CV" in shownTexts(screen.window.decorView) })
        screen.findViewById<View>(R.id.applyButton).performClick()

        assertTrue(shownTexts(screen.window.decorView).toString(), waitFor { "Required" in shownTexts(screen.window.decorView) })
        val applications = online.request("GET", "applications", token = token)!!.getJSONObject("data").getJSONArray("items")
        assertEquals(0, applications.length())
    }

    /** J27 too: the CV row asks for the files permission, and once the user allows it the file manager opens on the CVs. */
    @Test
    fun allowedCvRowOpensTheCvFileManager() {
        online.logIn()
        val listing = Listing("1001", title = "Android Developer", companyName = "Nordlicht Apps", applyType = ApplyType.NATIVE)
        val screen = online.openApplySheet(nativeApply(listing))
        assertTrue(waitFor { "CV" in shownTexts(screen.window.decorView) })

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the row takes one tap a second
        screen.findViewById<View>(R.id.cvRow).performClick()
        ShadowLooper.idleMainLooper()
        val ask = shadowOf(screen).nextStartedActivityForResult
        val (result, data) = Phone.answer(ask.intent)!!
        shadowOf(screen).receiveResult(ask.intent, result, data)
        ShadowLooper.idleMainLooper()

        assertEquals("CV", shadowOf(screen).nextStartedActivityForResult?.intent?.getStringExtra("attachmentType"))
    }

    /** J28, its start: the backend lists screening questions for this job, so the form is the first of two steps. */
    @Test
    fun jobWithScreeningQuestionsMakesTheFormTheFirstStep() {
        val listing = Listing("1002", title = "Senior Android Engineer", companyName = "Spree Mobility", applyType = ApplyType.NATIVE)
        val screen = online.openApplySheet(nativeApply(listing))

        assertTrue(shownTexts(screen.window.decorView).toString(), waitFor { "Step 1 of 2" in shownTexts(screen.window.decorView) })
    }
}
