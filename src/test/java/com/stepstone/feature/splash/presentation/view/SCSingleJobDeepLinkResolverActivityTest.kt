package com.stepstone.feature.splash.presentation.view

import android.content.Intent
import android.net.Uri
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J03: a job ad's web address opens the app's job ad for that listing, over home; an unknown listing opens home with a message. */
@RunWith(RobolectricTestRunner::class)
class SCSingleJobDeepLinkResolverActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** Opens the resolver with [link] as Android would for the manifest's filter; gives the activities it started. */
    private fun resolve(link: String): List<Intent> {
        val screen = Robolectric.buildActivity(SCSingleJobDeepLinkResolverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        waitFor { screen.isFinishing }
        return generateSequence { shadowOf(online.app).nextStartedActivity ?: shadowOf(screen).nextStartedActivity }.toList()
    }

    @Test
    fun jobLinkOpensTheJobAd() {
        val started = resolve("https://portal.example/job/1001")

        val jobAd = started.single { it.component?.className == "com.stepstone.feature.listingscreen.presentation.listing.ListingActivity" }
        assertTrue(jobAd.extras.toString().contains("1001"))
        assertTrue(started.any { it.component?.className == "com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity" })
    }

    @Test
    fun unknownJobOpensHomeWithAMessage() {
        val started = resolve("https://portal.example/job/999999")

        assertEquals(started.toString(), "com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity", started.single().component?.className)
        assertTrue(started.single().hasExtra("errorMessage"))
    }
}
