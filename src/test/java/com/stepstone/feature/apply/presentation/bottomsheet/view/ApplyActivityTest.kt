package com.stepstone.feature.apply.presentation.bottomsheet.view

import com.stepstone.base.common.entrypoint.SCApplyData
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.ApplyNowIntentFactory
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J26: the apply sheet of a native apply goes through its loading screen, which loads the job applied to. */
@RunWith(RobolectricTestRunner::class)
class ApplyActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** A job that the backend doesn't know can't be loaded: the sheet shows its error screen, whose button retries. */
    @Test
    fun unknownJobEndsOnTheErrorScreen() {
        val details = SCNativeApplyTypeDetails(SCApplyData("9999", SCApplyData.Job(null, null)))
        val intent = ScopedInjector.get(ApplyNowIntentFactory::class.java).createApplyIntent(online.app, details, false)
        val screen = Robolectric.buildActivity(ApplyActivity::class.java, intent).setup().get()

        assertTrue(waitFor { "Something went wrong" in shownTexts(screen.window.decorView) })
        assertTrue(shownTexts(screen.window.decorView).toString(), "Try again" in shownTexts(screen.window.decorView))
    }
}
