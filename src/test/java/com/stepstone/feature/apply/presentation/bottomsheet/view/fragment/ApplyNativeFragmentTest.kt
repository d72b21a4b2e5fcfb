package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.view.View
import app.models.ApplyType
import app.models.Listing
import app.repository.AuthSessionStore
import com.stepstone.base.common.entrypoint.SCApplyData
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import locator.DependencyLocator
import navigation.ApplyNowIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.R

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
        val details = SCNativeApplyTypeDetails(SCApplyData(listing.serverId, SCApplyData.Job(null, null)).also { it.listing = listing })
        val intent = ScopedInjector.get(ApplyNowIntentFactory::class.java).createApplyIntent(online.app, details, false)
        val screen = Robolectric.buildActivity(ApplyActivity::class.java, intent).setup().get()

        assertTrue(waitFor { "CV" in shownTexts(screen.window.decorView) })
        screen.findViewById<View>(R.id.applyButton).performClick()

        assertTrue(shownTexts(screen.window.decorView).toString(), waitFor { "Required" in shownTexts(screen.window.decorView) })
        val applications = online.request("GET", "applications", token = token)!!.getJSONObject("data").getJSONArray("items")
        assertEquals(0, applications.length())
    }

    /** J28, its start: the backend lists screening questions for this job, so the form is the first of two steps. */
    @Test
    fun jobWithScreeningQuestionsMakesTheFormTheFirstStep() {
        val listing = Listing("1002", title = "Senior Android Engineer", companyName = "Spree Mobility", applyType = ApplyType.NATIVE)
        val details = SCNativeApplyTypeDetails(SCApplyData(listing.serverId, SCApplyData.Job(null, null)).also { it.listing = listing })
        val intent = ScopedInjector.get(ApplyNowIntentFactory::class.java).createApplyIntent(online.app, details, false)
        val screen = Robolectric.buildActivity(ApplyActivity::class.java, intent).setup().get()

        assertTrue(shownTexts(screen.window.decorView).toString(), waitFor { "Step 1 of 2" in shownTexts(screen.window.decorView) })
    }
}
