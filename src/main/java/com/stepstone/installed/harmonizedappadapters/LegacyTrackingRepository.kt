package com.stepstone.installed.harmonizedappadapters

import android.app.Application
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import com.stepstone.base.util.analytics.command.pageview.SCPageView
import com.stepstone.feature.profile.utils.analytics.command.pageview.ProfilePageViewCommand
import javax.inject.Inject
import javax.inject.Singleton
import android.net.Uri
import tracking.PageViewTrackingRepository
import tracking.TrackingRepository

/**
 * Sends the harmonised screens' events and page views (and the profile's) through the app's trackers. Events carry
 * the caller's parameters; the job ad events carry the job ad id.
 */
@Singleton
class LegacyTrackingRepository @Inject constructor(
    private val application: Application,
    private val trackerManager: SCTrackerManager,
) : TrackingRepository, PageViewTrackingRepository {

    override fun trackJobAdSave(jobAdId: String) = trackEvent("Job saved", mapOf("listingId" to jobAdId))

    override fun trackJobAdBookmark(jobAdId: String) = trackEvent("Job bookmarked", mapOf("listingId" to jobAdId))

    override fun trackSearchResults(searchParams: Map<String, String>) = trackEvent("Search results", searchParams)

    override fun trackSearchResultsWithSorting(searchParams: Map<String, String>) =
        trackEvent("Search results sorted", searchParams)

    override fun trackInitialListPosition(searchParams: Map<String, String>) =
        trackEvent("Initial list position", searchParams)

    override fun trackEmptySearch(params: Map<String, String>) = trackEvent("Empty search", params)

    override fun trackEmptyEvent(params: Map<String, String>) = trackEvent("Empty results", params)

    override fun trackResultListView() = trackScreen("Result List")

    override fun trackExit() = trackEvent("Result list exit", emptyMap())

    override fun trackScreenLoad() = trackEvent("Screen load", emptyMap())

    override fun trackScreenClose() = trackEvent("Screen close", emptyMap())

    override fun trackCreateAlertScreen() = trackScreen("Create Alert")

    override fun trackEditAlertScreen() = trackScreen("Edit Alert")

    private fun trackEvent(name: String, trackData: Map<String, String>) =
        trackerManager.track(AnalyticsEvent(application, name, trackData))

    private fun trackScreen(name: String) = trackerManager.track(SCPageView(application, name))

    /** The profile section's page view; [label] is the section's app entry source. */
    override fun trackPage(label: String?) = trackerManager.track(ProfilePageViewCommand(application, label))

    /** A web screen's page view: the screen it was opened from, the page, and whether a new sequence starts. */
    override fun trackPageView(location: String?, htmlUri: Uri?, reset: Boolean) = trackerManager.track(
        SCPageView(application, location.orEmpty(), mapOf("htmlUri" to htmlUri.toString(), "reset" to reset.toString()))
    )
}
