/*
 * Turns listing, search, recommendation, notification and attractor callbacks into analytics
 * events. Each override builds exactly one event through SCEventFactory and passes it to
 * SCTrackerManager.track within the same call. Some events come from a dedicated factory method.
 * Others come from the generic createTrackEvent, which takes an event name (a companion constant
 * or a literal) and, in some calls, a map of string properties. Because nothing is kept between
 * calls, the overrides can be called in any order.
 */
package com.stepstone.base.data.service

import android.net.Uri
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.RecommendationShownEvent as ListingRecommendationEvent
import com.stepstone.base.util.analytics.command.event.RecommendationClickedEvent as SimilarListingEvent
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import javax.inject.Inject
import javax.inject.Singleton
import app.models.FilterChangeResult
import app.models.Listing
import notification.NotificationTransferObject
import app.repository.ListingAnalyticsTracker
import app.analytics.ScreenCallback
import app.tracking.ListingSource
import app.tracking.TrackingSource
import app.tracking.ResultListScreenType
import com.stepstone.base.util.analytics.command.event.SearchEventTrackingInfo

/**
 * Adapts each ListingAnalyticsTracker call to one event from eventFactory and hands it to
 * trackerManager.track straight away. Nothing is queued or kept here, so the single instance can serve
 * every caller.
 */
@Singleton
class SCEventTrackingRepositoryImpl @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCEventFactory
) : ListingAnalyticsTracker {

    /**
     * All three arguments go to createResultPageEvent unchanged, and nothing is checked here. An
     * empty listingIds array is sent as it is.
     */
    override fun trackResultListPage(loadedPagePosition: Int, listingIds: Array<String>, resultListScreenType: ResultListScreenType) {
        trackerManager.track(eventFactory.createResultPageEvent(loadedPagePosition, listingIds, resultListScreenType))
    }

    /**
     * The listing id and position are passed to createListingClickEvent without any range check,
     * so a negative position is sent as given.
     */
    override fun trackPageScrolled(listingServerId: String, position: Int) {
        trackerManager.track(eventFactory.createListingClickEvent(listingServerId, position))
    }

    /**
     * screenCallback and source are handed on untouched, so the factory decides which of their
     * values end up in the event.
     */
    override fun trackListingSelected(listingServerId: String, screenCallback: ScreenCallback, source: ListingSource) {
        trackerManager.track(eventFactory.createJobEvent(listingServerId, screenCallback, source))
    }

    override fun onListingApplied(
        listingServerId: String,
        listingCountryCode: String,
        listingCategory: String,
        jobCompanyId: Long?,
        listingSector: String,
        searchAndListingTrackingInfo: ScreenCallback,
        source: ListingSource,
        listingPerformance: Double?
    ) {
        // The argument order differs from the parameter list: source is passed before
        // searchAndListingTrackingInfo. jobCompanyId and listingPerformance may be null and are
        // forwarded as null.
        trackerManager.track(
            eventFactory.createJobSavedEvent(
                listingServerId,
                listingCountryCode,
                listingCategory,
                jobCompanyId,
                listingSector,
                source,
                searchAndListingTrackingInfo,
                listingPerformance
            )
        )
    }

    override fun onFilterChanged(reloadType: FilterChangeResult, searchEventTrackingInfo: SearchEventTrackingInfo) {
        // This when is used as an expression and has no else branch, so it must cover every
        // FilterChangeResult value. SAME_FILTERS yields a search-result event, and FILTERS_CHANGED
        // yields a search event.
        val event = when (reloadType) {
            FilterChangeResult.SAME_FILTERS -> eventFactory.createSearchResultEvent(searchEventTrackingInfo)
            FilterChangeResult.FILTERS_CHANGED -> eventFactory.createSearchEvent(searchEventTrackingInfo)
        }
        trackerManager.track(event)
    }

    /**
     * The whole listing goes to the factory together with the callback and entry point. No field
     * of the listing is read here.
     */
    override fun trackListingDetails(listing: Listing, screenCallback: ScreenCallback, point: SCScreenEntryPoint) {
        trackerManager.track(eventFactory.createApplyOnlineClickedEvent(listing, screenCallback, point))
    }

    override fun trackSimilarListingsShown(
        sourceListingId: String,
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int?>,
        recommenderType: SimilarListingEvent.RecommenderType
    ) {
        // The count passed is similarListingIds.size, so null slots are counted too. For example,
        // ids [12, null, 40] with numberOfResultsRequested 5 give a count of 3 next to 5. The
        // array itself is also passed on.
        trackerManager.track(
            eventFactory.createSimilarListingsEvent(
                sourceListingId,
                similarListingIds.size,
                numberOfResultsRequested,
                similarListingIds,
                recommenderType
            )
        )
    }

    /**
     * Kotlin picks this overload when the recommender type comes from the class imported as
     * ListingRecommendationEvent. It builds through createRecommendationEvent and carries no
     * source listing id.
     */
    override fun trackSimilarListingsShown(
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int?>,
        recommenderType: ListingRecommendationEvent.RecommenderType,
        currentPage: String
    ) {
        // As with similar listings, the count is similarListingIds.size, null slots included.
        // currentPage is passed through unchanged.
        trackerManager.track(
            eventFactory.createRecommendationEvent(
                similarListingIds.size,
                numberOfResultsRequested,
                similarListingIds,
                recommenderType,
                currentPage
            )
        )
    }

    override fun trackSearchCompleted(entrySource: String) {
        // Sends the generic event named by EVENT_SAVED_OFFER_NOTIFICATION_RECEIVED with a single
        // property, APP_ENTRYSOURCE set to entrySource. An empty entrySource is sent as an empty
        // value.
        trackerManager.track(
            eventFactory.createTrackEvent(
                eventName = EVENT_SAVED_OFFER_NOTIFICATION_RECEIVED,
                properties = mapOf(APP_ENTRYSOURCE to entrySource)
            )
        )
    }

    override fun trackTabChanged(entrySource: String) {
        // Has the same shape as trackSearchCompleted; only the event name differs, here
        // EVENT_CV_UPLOAD_RECEIVED.
        trackerManager.track(
            eventFactory.createTrackEvent(
                eventName = EVENT_CV_UPLOAD_RECEIVED,
                properties = mapOf(APP_ENTRYSOURCE to entrySource)
            )
        )
    }

    override fun trackBannerClicked(attractorType: String) {
        // attractorType becomes the ATTRACTOR_TYPE property of the EVENT_ATTRACTOR_DISPLAYED
        // event. trackSortChanged sends the same property under EVENT_ATTRACTOR_CLICKED instead.
        trackerManager.track(
            eventFactory.createTrackEvent(
                eventName = EVENT_ATTRACTOR_DISPLAYED,
                properties = mapOf(ATTRACTOR_TYPE to attractorType)
            )
        )
    }

    override fun trackSourceSelected(hintTypeValue: String) {
        trackerManager.track(eventFactory.createHintEvent(hintTypeValue))
    }

    override fun trackSortChanged(attractorType: String) {
        trackerManager.track(
            eventFactory.createTrackEvent(
                eventName = EVENT_ATTRACTOR_CLICKED,
                properties = mapOf(ATTRACTOR_TYPE to attractorType)
            )
        )
    }

    /**
     * The Uri object is handed whole to createDeepLinkLaunchEvent; nothing is parsed out of it
     * here.
     */
    override fun trackDeepLink(data: Uri) {
        trackerManager.track(eventFactory.createDeepLinkLaunchEvent(data))
    }

    override fun trackSessionStart() {
        trackerManager.track(eventFactory.createLoginEvent())
    }

    /**
     * Both strings go to createErrorEvent in the order they are received.
     */
    override fun trackFilterApplied(failureType: String, recommenderType: String) {
        trackerManager.track(eventFactory.createErrorEvent(failureType, recommenderType))
    }

    override fun onNotificationReceived(notificationTransferObject: NotificationTransferObject) {
        trackerManager.track(eventFactory.createOpenAlertEvent(notificationTransferObject))
    }

    override fun trackListingOpened() {
        trackerManager.track(eventFactory.createCallEvent())
    }

    override fun trackListingClosed() {
        trackerManager.track(eventFactory.createShareEvent())
    }

    /**
     * This method and the two similar ones below call createTrackEvent with only a literal name,
     * so no property map is passed from here.
     */
    override fun trackScrollEnd() {
        trackerManager.track(eventFactory.createTrackEvent("Complete Pending Application click"))
    }

    override fun trackShare() {
        trackerManager.track(eventFactory.createPageViewEvent())
    }

    override fun trackFavouriteAdded() {
        trackerManager.track(eventFactory.createTrackEvent("Attractor See More Clicked"))
    }

    override fun trackFavouriteRemoved() {
        trackerManager.track(eventFactory.createTrackEvent("No listing recommendations displayed"))
    }

    override fun trackSavedOffer(
        listingId: String,
        title: String,
        category: String?,
        companyName: String,
        location: String,
        source: TrackingSource,
        position: Int?,
        sector: String?
    ) {
        // linkedMapOf keeps insertion order, so the properties arrive in the order listed.
        // Nullable inputs become empty strings: category null gives "", position 3 gives "3", and
        // position null gives "".
        trackerManager.track(
            eventFactory.createTrackEvent(
                "Offer saved",
                linkedMapOf(
                    "listingId" to listingId,
                    "title" to title,
                    "category" to category.orEmpty(),
                    "company" to companyName,
                    "location" to location,
                    "source" to source.trackingValue,
                    "position" to (position?.toString() ?: ""),
                    "sector" to sector.orEmpty()
                )
            )
        )
    }

    /**
     * When screenCallback is null, listingSource and position fall back through orEmpty. The event
     * is still sent, with only listingId and source carrying values.
     */
    override fun trackOfferUnsave(listingId: String, screenCallback: ScreenCallback?, source: TrackingSource) {
        trackerManager.track(
            eventFactory.createTrackEvent(
                "Offer unsaved",
                linkedMapOf(
                    "listingId" to listingId,
                    "listingSource" to screenCallback?.listingSource.orEmpty(),
                    "position" to screenCallback?.position.orEmpty(),
                    "source" to source.trackingValue
                )
            )
        )
    }

    override fun onApplyClicked() {
        trackerManager.track(eventFactory.createSaveEvent())
    }

    override fun trackErrorShown(fileType: String) {
        trackerManager.track(eventFactory.createFileDownloadEvent(fileType))
    }

    override fun trackSearchStarted(fileType: String) {
        trackerManager.track(eventFactory.createFileOpenEvent(fileType))
    }

    override fun trackNotificationToggled(enabled: Boolean) {
        trackerManager.track(eventFactory.createSuccessEvent(enabled))
    }

    override fun trackFilterRemoved(failureType: String) {
        trackerManager.track(eventFactory.createFailureEvent(failureType))
    }

    /**
     * logoutType and category keep their order in the createLogoutEvent call.
     */
    override fun trackCategorySelected(logoutType: String, category: String) {
        trackerManager.track(eventFactory.createLogoutEvent(logoutType, category))
    }

    /**
     * Event names and property keys used by the createTrackEvent calls above. Changing a value
     * changes what the analytics backend receives.
     */
    companion object {
        private const val EVENT_ATTRACTOR_DISPLAYED = "Attractor Displayed"
        private const val EVENT_ATTRACTOR_CLICKED = "Attractor Clicked"
        private const val EVENT_SAVED_OFFER_NOTIFICATION_RECEIVED = "saved_offer_recently_notifications_received"
        private const val EVENT_CV_UPLOAD_RECEIVED = "mobile_notifications_cv-upload_received"
        private const val ATTRACTOR_TYPE = "attractor.type"
        private const val APP_ENTRYSOURCE = "app.entrysource"
    }
}
