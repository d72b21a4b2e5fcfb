/*
 * Opens ListingActivity from the intent built by DiscoverNavigationHandler for a listing id and
 * polls until the backend's job data is on screen. From there it checks the ad's texts, the
 * similar jobs, and what the screen starts on a tap: another ad, the share chooser, a maps intent,
 * or the apply sheet. Started intents are read from the activity's shadow. The star test signs in
 * and compares the star's state with the backend's favourite ids.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import android.content.Intent
import android.view.View
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivity
import app.listingactivity.SCListingActivityExtrasModel
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import navigation.DiscoverNavigationHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Phone

/** J20: the app's listing intent opens the job ad screen, which fetches the job from the backend and shows it. */
@RunWith(RobolectricTestRunner::class)
class ListingActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun jobAdShowsTheFetchedJob() {
        val intent = ScopedInjector.get(DiscoverNavigationHandler::class.java).createListingIntent("1001")
        val screen = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        // A hand-written wait: idle the looper, sleep 50 ms so the backend reply can arrive, and
        // stop after ten seconds; the assertion below then decides.
        val deadline = System.currentTimeMillis() + 10_000
        while ("Android Developer" !in shownTexts(screen.window.decorView) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertTrue(shownTexts(screen.window.decorView).containsAll(listOf("Android Developer", "Nordlicht Apps", "Berlin")))
    }

    /** J22: below the ad, the job ad lists similar jobs from the backend (same sector), not the ad itself again. */
    @Test
    fun similarJobsAreListedBelowTheAd() {
        val intent = ScopedInjector.get(DiscoverNavigationHandler::class.java).createListingIntent("1001")
        val screen = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        waitFor { "Senior Android Engineer" in shownTexts(screen.window.decorView) }

        val texts = shownTexts(screen.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Senior Android Engineer", "iOS Developer")))
        // The ad's own sector does not include "Nurse", so its absence shows that unrelated jobs
        // are filtered out.
        assertTrue("Nurse" !in texts)
        // peek leaves the queue as is; null means loading the list started no activity on its own.
        assertNull("a similar job opened by itself", shadowOf(screen).peekNextStartedActivity())
    }

    /** J22: a tap on a similar job opens its job ad. */
    @Test
    fun tappedSimilarJobOpensItsAd() {
        val intent = ScopedInjector.get(DiscoverNavigationHandler::class.java).createListingIntent("1001")
        val screen = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        waitFor { "iOS Developer" in shownTexts(screen.window.decorView) }

        // findViewsWithText collects views whose text contains the phrase; the click goes to the
        // title's parent, the row that holds the title.
        val title = ArrayList<View>().apply { screen.window.decorView.findViewsWithText(this, "iOS Developer", View.FIND_VIEWS_WITH_TEXT) }.first()
        (title.parent as View).performClick()

        // nextStartedActivity takes the intent from the queue, so each test reads it once.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ListingActivity::class.java.name, opened.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("1003", (opened.getSerializableExtra("listingActivityExtrasModel") as SCListingActivityExtrasModel).listingServerId)
    }

    /** J20: the job ad's Share sends the job, its employer and its web address through the share sheet. */
    @Test
    fun shareSendsTheJobWithItsAddress() {
        val intent = ScopedInjector.get(DiscoverNavigationHandler::class.java).createListingIntent("1001")
        val screen = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        assertTrue(waitFor { "Share" in shownTexts(screen.window.decorView) })
        ArrayList<View>().apply { screen.window.decorView.findViewsWithText(this, "Share", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()

        // Share starts a chooser whose EXTRA_INTENT wraps the actual send intent carrying the
        // text.
        val chooser = shadowOf(screen).nextStartedActivity
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must begin with title and employer and end with the backend's base URL followed
        // by the job path, so the address follows the configured host.
        assertTrue(text, text.startsWith("Android Developer at Nordlicht Apps") && text.endsWith("${online.backend.baseUrl()}job/1001"))
    }

    /** J20: a tap on the job ad's place shows it in the phone's maps app. */
    @Test
    fun placeOpensTheMapsApp() {
        // Called before the screen is built, so the apps are in place when the place is tapped.
        Phone.installApps(online.app)
        val intent = ScopedInjector.get(DiscoverNavigationHandler::class.java).createListingIntent("1001")
        val screen = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        waitFor { "Berlin" in shownTexts(screen.window.decorView) }
        ArrayList<View>().apply { screen.window.decorView.findViewsWithText(this, "Berlin", View.FIND_VIEWS_WITH_TEXT) }.first().performClick()

        // A geo URI with zero coordinates and the place name as the query.
        assertEquals("geo:0,0?q=Berlin", shadowOf(screen).nextStartedActivity?.data?.toString())
    }

    /** J27: a tap on the apply button of a job that the backend marks for native apply opens the native apply sheet. */
    @Test
    fun nativeApplyJobOpensTheNativeApplySheet() {
        val intent = ScopedInjector.get(DiscoverNavigationHandler::class.java).createListingIntent("1002")
        val screen = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        waitFor { "Apply now" in shownTexts(screen.window.decorView) }
        // single throws unless exactly one view shows "Apply now"; its parent receives the
        // touches.
        val apply = ArrayList<View>().apply { screen.window.decorView.findViewsWithText(this, "Apply now", View.FIND_VIEWS_WITH_TEXT) }
            .single().parent as View
        // The looper is moved on one second before the touch is sent.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val time = android.os.SystemClock.uptimeMillis()
        // Down and up 50 ms apart go through dispatchTouchEvent, so the view's own touch handling
        // runs rather than only its click listener.
        apply.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        apply.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        ShadowLooper.idleMainLooper()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ApplyActivity::class.java.name, opened?.component?.className)
        @Suppress("DEPRECATION")
        assertTrue(opened.getParcelableExtra<android.os.Parcelable>("applyTypeDetails") is SCNativeApplyTypeDetails)
    }

    /** J23: a signed-in user's tap on the job ad's star saves the job at the backend, and the star shows it; a second tap unsaves it. */
    @Test
    fun starSavesTheJobAndASecondTapUnsavesIt() {
        online.logIn()
        val token = ScopedInjector.get(SCSessionUtil::class.java).accessToken
        // A local function so that each call queries the backend afresh for the user's favourite
        // ids.
        fun savedAtBackend() = online.request("GET", "favourites/ids", token = token)!!.getJSONArray("data").toString()
        val intent = ScopedInjector.get(DiscoverNavigationHandler::class.java).createListingIntent("1001")
        val screen = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        waitFor { "Android Developer" in shownTexts(screen.window.decorView) }
        val star = screen.findViewById<View>(resources.R.id.listing_save_button)

        star.performClick()
        // Backend first, then the star: the saved state can reach the backend before the view
        // shows it.
        assertTrue(waitFor { "1001" in savedAtBackend() })
        assertTrue(waitFor { star.isActivated })
        star.performClick()
        assertTrue(waitFor { "1001" !in savedAtBackend() })
        // Checked without waiting, because the backend wait just before has already passed.
        assertFalse(star.isActivated)
    }
}
