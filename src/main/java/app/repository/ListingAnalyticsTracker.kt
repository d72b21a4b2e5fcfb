/*
 * Declares listing analytics calls that all return Unit, so callers cannot learn whether tracking
 * worked. Calls pass the context of what happened: listing ids, a ScreenCallback, a ListingSource
 * or TrackingSource, and entry points. The calls range from parameterless ones like trackShare to
 * onListingApplied with eight values.
 */
package app.repository

import android.net.Uri
import app.analytics.ScreenCallback
import app.models.FilterChangeResult
import app.models.Listing
import notification.NotificationTransferObject
import com.stepstone.base.util.analytics.command.event.SearchEventTrackingInfo as FilterChangeSource
import app.tracking.ListingSource
import app.tracking.TrackingSource
import app.tracking.ResultListScreenType
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.util.analytics.command.event.RecommendationClickedEvent
import com.stepstone.base.util.analytics.command.event.RecommendationShownEvent

/** App analytics events */
interface ListingAnalyticsTracker {
    fun trackDeepLink(deepLink: Uri)
    fun trackResultListPage(loadedPagePosition: Int, listingIds: Array<String>, resultListScreenType: ResultListScreenType)
    fun trackListingSelected(listingId: String, searchAndListingTrackingInfo: ScreenCallback, listingSource: ListingSource)
    fun trackListingDetails(listing: Listing, screenCallback: ScreenCallback, entryPoint: SCScreenEntryPoint)
    fun trackScrollEnd()
    fun trackShare()
    /**
     * Two overloads share this name. This one takes a source listing id and the RecommenderType of
     * RecommendationClickedEvent. The next drops the source id, takes the RecommenderType of
     * RecommendationShownEvent and adds the current page. Kotlin chooses the overload by argument
     * types. Here the similar ids are nullable Ints, not Strings.
     */
    fun trackSimilarListingsShown(
        sourceListingId: String,
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int?>,
        recommenderType: RecommendationClickedEvent.RecommenderType,
    )
    fun trackSimilarListingsShown(
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int?>,
        recommenderType: RecommendationShownEvent.RecommenderType,
        currentPage: String,
    )
    fun trackPageScrolled(listingId: String, desiredPageIndex: Int)
    fun trackFavouriteAdded()
    fun trackFavouriteRemoved()
    /**
     * Category, position and sector are nullable. The other listing fields and the TrackingSource
     * are required.
     */
    fun trackSavedOffer(
        listingId: String,
        title: String,
        category: String?,
        companyName: String,
        location: String,
        source: TrackingSource,
        position: Int?,
        sector: String?
    )
    /**
     * The ScreenCallback may be null here, unlike in trackListingSelected and trackListingDetails.
     */
    fun trackOfferUnsave(listingId: String, screenCallback: ScreenCallback?, source: TrackingSource)
    fun onFilterChanged(filterChangeResult: FilterChangeResult, filterChangeSource: FilterChangeSource)
    /**
     * The Long company id and the Double performance are the only nullable values.
     */
    fun onListingApplied(
        listingServerId: String,
        listingCountryCode: String,
        listingCategory: String,
        jobCompanyId: Long?,
        listingSector: String,
        searchAndListingTrackingInfo: ScreenCallback,
        source: ListingSource,
        listingPerformance: Double?,
    )
    fun onNotificationReceived(receivedNotification: NotificationTransferObject)
    fun trackListingOpened()
    fun trackListingClosed()
    fun onApplyClicked()
    fun trackSessionStart()
    fun trackFilterApplied(key: String, value: String)
    fun trackSearchStarted(searchMode: String)
    fun trackSearchCompleted(searchMode: String)
    fun trackCategorySelected(key: String, value: String)
    fun trackSourceSelected(source: String)
    fun trackTabChanged(tab: String)
    fun trackFilterRemoved(filters: String)
    fun trackSortChanged(sort: String)
    fun trackBannerClicked(name: String)
    fun trackErrorShown(msg: String)
    fun trackNotificationToggled(enabled: Boolean)
}
