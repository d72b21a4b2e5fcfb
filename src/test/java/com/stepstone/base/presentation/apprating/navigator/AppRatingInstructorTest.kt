/*
 * Checks when saving a job on the result list triggers a store review request. saveJob prepares
 * the install time, the login, a capturing tracker and a recent search, then opens the list and
 * taps the save star on the "Android Developer" row. Tracked commands are collected in `tracked`.
 * reviewRequests reads the "successful" value out of each success event by reflection. lastPrompt
 * reads the stored time of the last prompt. With an install 31 days old, one failed request and a
 * fresh prompt time are expected; with 29 days, neither is.
 */
package com.stepstone.base.presentation.apprating.navigator

import android.content.Intent
import android.view.View
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.PreferencesStore
import app.repository.RecentSearchRepository
import app.repository.SavedIdsProvider
import app.resources.R
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.core.tracking.tracker.SCTracker
import com.stepstone.base.data.repository.SCPreferencesRepositoryImpl
import com.stepstone.base.screen.searchresult.SCJobSearchResultActivity
import com.stepstone.base.screen.searchresult.SearchResultArgsBuilder
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import com.stepstone.base.util.analytics.command.event.SCSuccessEvent
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import yi.BaseTrackingCommand
import java.util.concurrent.TimeUnit

/**
 * J07: a job saved on the result list asks for a store rating once 30 days have passed since the install (or the last
 * prompt). The review request goes to Play's review library, which fails without the Play Store; the failure is tracked.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingInstructorTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Filled by the tracker that saveJob registers, which runs on whatever thread the tracker
     * manager calls it from.
     */
    private val tracked = mutableListOf<BaseTrackingCommand>()

    /** The outcomes of the review requests made (the "successful" value of each tracked success event). */
    private val reviewRequests: List<String?>
        get() = tracked.filterIsInstance<SCSuccessEvent>().map { event ->
            @Suppress("UNCHECKED_CAST")
            (AnalyticsEvent::class.java.getDeclaredField("trackData").apply { isAccessible = true }.get(event) as Map<String, String>)["successful"]
        }

    /**
     * A getter, so each read asks the preferences store again instead of caching a value taken
     * before the save.
     */
    private val lastPrompt get() = ScopedInjector.get(PreferencesStore::class.java).getLastPrompt()

    /** A signed-in user installed the app [daysAgo] days ago, opens the result list of Android jobs in Berlin and saves the first job. */
    private fun saveJob(installedDaysAgo: Long) {
        // The install time is shifted back by whole days from now. For example, 31 days gives now
        // minus 2,678,400,000 ms.
        ScopedInjector.get(SCPreferencesRepositoryImpl::class.java)
            .putLongPref("installTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(installedDaysAgo))
        ScopedInjector.get(SCSessionUtil::class.java).setLoggedIn(true)
        // This tracker must be registered before the screen opens, or the review outcome would be
        // tracked before anything captures it.
        ScopedInjector.get(SCTrackerManager::class.java).addTracker(object : SCTracker() {
            override fun track(command: BaseTrackingCommand) {
                tracked += command
            }
        })
        ScopedInjector.get(RecentSearchRepository::class.java)
            .saveSearch(SearchCriteriaModel(AutoSuggestModel("Android"), "Berlin", 25)).blockingGet()
        val intent = Intent(online.app, SCJobSearchResultActivity::class.java)
            .putExtras(SearchResultArgsBuilder.build().setEntryPoint(SCSearchResultsScreenEntryPoint.PlainSearch).toBundle())
        val screen = Robolectric.buildActivity(SCJobSearchResultActivity::class.java, intent).setup().get()
        waitFor { "Android Developer" in shownTexts(screen.window.decorView) }
        // The title view's parent's parent is taken as the row that holds the save star, so this
        // depends on the row layout's nesting depth.
        val title = ArrayList<View>().apply {
            screen.window.decorView.findViewsWithText(this, "Android Developer", View.FIND_VIEWS_WITH_TEXT)
        }.first()
        (title.parent.parent as View).findViewById<View>(R.id.sc_result_list_row_save).performClick()
        waitFor { ScopedInjector.get(SavedIdsProvider::class.java).getSavedIds().isNotEmpty() }
        // Its result is not checked, so the same helper serves the case that expects a request and
        // the case that expects none.
        waitFor { reviewRequests.isNotEmpty() }
        // Idles the main looper ten times with 20 ms pauses between them (about 200 ms in all), so
        // main-thread work posted after the save, such as storing the prompt time, runs before the
        // asserts.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun jobSavedAMonthAfterInstallAsksForRating() {
        saveJob(installedDaysAgo = 31)

        assertEquals(listOf("false"), reviewRequests)
        // A prompt time less than a minute old shows that it was written during this test.
        assertTrue(System.currentTimeMillis() - lastPrompt < TimeUnit.MINUTES.toMillis(1))
    }

    @Test
    fun jobSavedSoonAfterInstallAsksNothing() {
        saveJob(installedDaysAgo = 29)

        assertEquals(emptyList<String?>(), reviewRequests)
        // Zero means that no prompt time was ever stored.
        assertEquals(0L, lastPrompt)
    }
}
