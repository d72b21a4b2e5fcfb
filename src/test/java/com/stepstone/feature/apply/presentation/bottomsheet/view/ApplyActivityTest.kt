package com.stepstone.feature.apply.presentation.bottomsheet.view

import android.view.View
import android.view.ViewGroup
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCApplyData
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCWebApplyTypeDetails
import com.stepstone.base.core.ui.utils.webview.SCWebView
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J26: the apply sheet of a native apply goes through its loading screen, which loads the job applied to. */
@RunWith(RobolectricTestRunner::class)
class ApplyActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** A job that the backend doesn't know can't be loaded: the sheet shows its error screen, whose button retries. */
    @Test
    fun unknownJobEndsOnTheErrorScreen() {
        val details = SCNativeApplyTypeDetails(SCApplyData("9999", SCApplyData.Job(null, null)))
        val screen = online.openApplySheet(details)

        assertTrue(waitFor { "Something went wrong" in shownTexts(screen.window.decorView) })
        assertTrue(shownTexts(screen.window.decorView).toString(), "Try again" in shownTexts(screen.window.decorView))
    }

    /** The web path: a job without native apply opens the embedded form in the sheet, whose web view loads the job's apply page on the app's host. */
    @Test
    fun jobWithoutNativeApplyLoadsItsApplyPageInTheSheet() {
        val listing = Listing("1001", title = "Android Developer", companyName = "Nordlicht Apps")
        val details = SCWebApplyTypeDetails.External(SCApplyData(listing.serverId, SCApplyData.Job(listing.url, listing.url)).also { it.listing = listing })
        val screen = online.openApplySheet(details)

        assertTrue(waitFor { webViewIn(screen.window.decorView) != null })
        val loaded = shadowOf(webViewIn(screen.window.decorView)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(online.backend.baseUrl()))
    }

    private fun webViewIn(view: View): SCWebView? = when (view) {
        is SCWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
