/*
 * Builds analytics event objects for callers that do not hold the Application. One injected
 * instance keeps the Application and the login-flow navigator, and every factory method constructs
 * a new event, passing that Application as the first constructor argument followed by the method's
 * own values. The factory keeps no other state and needs no call order, so each call simply
 * returns a fresh event. Several event types appear under import aliases, so check the import list
 * to see which class a method actually constructs.
 */
package com.stepstone.base.util.analytics.command.event.factory

import android.app.Application
import android.net.Uri
import app.models.Listing
import app.repository.LoginFlowNavigator
import com.stepstone.base.api.AlertApi as ButtonPropertiesApplier
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.util.analytics.command.event.SCHintEvent as ApplyScreenType
import com.stepstone.base.util.analytics.command.event.TrackEvent as ButtonPropertiesAnimator
import com.stepstone.base.util.analytics.command.event.SCLogoutEvent as FavouriteStatus
import com.stepstone.base.util.analytics.command.event.SCShareEvent as ListingApiModel
import com.stepstone.base.util.analytics.command.event.OpenAlertEvent
import com.stepstone.base.util.analytics.command.event.SCApplyOnlineClickedEvent
import com.stepstone.base.util.analytics.command.event.SCCallEvent
import com.stepstone.base.util.analytics.command.event.SCCreateAlertEvent
import com.stepstone.base.util.analytics.command.event.SCDeepLinkLaunchEvent
import com.stepstone.base.util.analytics.command.event.SCErrorEvent
import com.stepstone.base.util.analytics.command.event.SCFailureEvent
import com.stepstone.base.util.analytics.command.event.SCFileDownloadEvent
import com.stepstone.base.util.analytics.command.event.SCFileOpenEvent
import com.stepstone.base.util.analytics.command.event.SCJobEvent
import com.stepstone.base.util.analytics.command.event.SCJobSavedEvent
import com.stepstone.base.util.analytics.command.event.SCListingClickEvent
import com.stepstone.base.util.analytics.command.event.SCLoginEvent
import com.stepstone.base.util.analytics.command.event.SCPageViewEvent
import com.stepstone.base.util.analytics.command.event.RecommendationShownEvent as SCRecommendationEvent
import com.stepstone.base.util.analytics.command.event.SCResultPageEvent
import com.stepstone.base.util.analytics.command.event.SCSaveEvent
import com.stepstone.base.util.analytics.command.event.SCSearchEvent
import com.stepstone.base.util.analytics.command.event.SCSearchResultEvent
import com.stepstone.base.util.analytics.command.event.RecommendationClickedEvent as SCSimilarListingsEvent
import com.stepstone.base.util.analytics.command.event.SCSuccessEvent
import app.analytics.ScreenCallback
import notification.NotificationTransferObject
import app.tracking.ListingSource as ApplyBottomSheetViewAnimator
import app.tracking.ResultListScreenType as ButtonAnimationsKt
import com.stepstone.base.util.analytics.command.event.SearchEventTrackingInfo

import javax.inject.Singleton

import toothpick.InjectConstructor

/**
 * Singleton scope with a Toothpick-injected constructor gives one shared factory, so it should
 * hold no per-call state; only the two constructor dependencies are kept.
 */
@Singleton
@InjectConstructor
class SCEventFactory(
    private val application: Application,
    private val registerLoginSourceRepository: LoginFlowNavigator
) {

    /**
     * All eight values are forwarded in the same order after the Application; the factory does no
     * checking of the nullable ones, and they reach SCJobSavedEvent as given.
     */
    fun createJobSavedEvent(
        listingServerId: String,
        listingCountryCode: String?,
        listingCategory: String?,
        jobCompanyId: Long?,
        listingSector: String?,
        source: ApplyBottomSheetViewAnimator,
        searchAndListingTrackingInfo: ScreenCallback?,
        listingPerformance: Double?
    ) = SCJobSavedEvent(
        application,
        listingServerId,
        listingCountryCode,
        listingCategory,
        jobCompanyId,
        listingSector,
        source,
        searchAndListingTrackingInfo,
        listingPerformance
    )

    /**
     * The argument order differs from createJobSavedEvent: tracking info comes before source here,
     * matching the SCJobEvent constructor call.
     */
    fun createJobEvent(
        listingServerId: String,
        searchAndListingTrackingInfo: ScreenCallback?,
        source: ApplyBottomSheetViewAnimator
    ) = SCJobEvent(
        application,
        listingServerId,
        searchAndListingTrackingInfo,
        source
    )

    /**
     * numberOfResults and numberOfResultsRequested are separate counts, and similarListingIds may
     * hold null entries; all are forwarded unchanged.
     */
    fun createSimilarListingsEvent(
        sourceListingId: String,
        numberOfResults: Int,
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int?>,
        recommenderType: SCSimilarListingsEvent.RecommenderType
    ) = SCSimilarListingsEvent(
        application,
        sourceListingId,
        numberOfResults,
        numberOfResultsRequested,
        similarListingIds,
        recommenderType
    )

    /**
     * Forwards the loaded page position, the listing IDs for that page and the result-list screen
     * type as given.
     */
    fun createResultPageEvent(
        loadedPagePosition: Int,
        listingIds: Array<String>,
        resultListScreenType: ButtonAnimationsKt
    ) = SCResultPageEvent(
        application,
        loadedPagePosition,
        listingIds,
        resultListScreenType
    )

    /**
     * clickedPosition is forwarded with no range check.
     */
    fun createListingClickEvent(
        listingServerId: String,
        clickedPosition: Int
    ) = SCListingClickEvent(
        application,
        listingServerId,
        clickedPosition
    )

    /**
     * currentPage is the last parameter here but is passed second to SCRecommendationEvent, right
     * after the Application; keep that mapping if either signature changes.
     */
    fun createRecommendationEvent(
        numberOfResults: Int,
        numberOfResultsRequested: Int,
        similarListingIds: Array<Int?>,
        recommenderType: SCRecommendationEvent.RecommenderType,
        currentPage: String?
    ) = SCRecommendationEvent(
        application,
        currentPage,
        numberOfResults,
        numberOfResultsRequested,
        similarListingIds,
        recommenderType
    )

    /**
     * Takes the whole Listing rather than separate fields, unlike the job events above; the
     * nullable tracking info and entry point are forwarded unchanged.
     */
    fun createApplyOnlineClickedEvent(
        listing: Listing,
        searchAndListingTrackingInfo: ScreenCallback?,
        entryPoint: SCScreenEntryPoint?
    ) = SCApplyOnlineClickedEvent(
        application,
        listing,
        searchAndListingTrackingInfo,
        entryPoint
    )

    /**
     * The creators with no parameters (call, share, save, page view) build events that carry only
     * the Application.
     */
    fun createCallEvent() = SCCallEvent(application)

    /**
     * Builds an ApplyScreenType carrying the given hint type string.
     */
    fun createHintEvent(hintType: String) = ApplyScreenType(
        application,
        hintType
    )

    fun createShareEvent() = ListingApiModel(application)

    fun createSaveEvent() = SCSaveEvent(application)

    /**
     * The alert API is set after construction through setAlertApi rather than through the
     * constructor, and a null alertApi is passed through as well.
     */
    fun createCreateAlertEvent(
        alertApi: ButtonPropertiesApplier?
    ) = SCCreateAlertEvent(application).apply { setAlertApi(alertApi) }

    fun createDeepLinkLaunchEvent(
        deepLinkUri: Uri
    ) = SCDeepLinkLaunchEvent(application, deepLinkUri)

    fun createFileDownloadEvent(
        fileType: String
    ) = SCFileDownloadEvent(application, fileType)

    fun createFileOpenEvent(
        fileType: String
    ) = SCFileOpenEvent(application, fileType)

    /**
     * Default arguments are evaluated on each call, so every call that omits properties gets its
     * own new empty LinkedHashMap rather than a shared one.
     */
    fun createTrackEvent(
        eventName: String,
        properties: Map<String, String> = linkedMapOf()
    ) = ButtonPropertiesAnimator(application, eventName, properties)

    fun createSuccessEvent(
        wasSuccessful: Boolean
    ) = SCSuccessEvent(application, wasSuccessful)

    fun createPageViewEvent() = SCPageViewEvent(application)

    /**
     * loginFlowName is read from the navigator when the event is created, so the event records the
     * flow current at that call, not at factory construction.
     */
    fun createLoginEvent() = SCLoginEvent(application, registerLoginSourceRepository.loginFlowName)

    fun createFailureEvent(
        failureType: String
    ) = SCFailureEvent(application, failureType)

    /** The notification asking to add skills to the profile was shown. */
    fun createJobSkillsNotificationEvent() =
        com.stepstone.base.util.analytics.command.event.AnalyticsEvent(application, "mobile_notifications_job-skills_received")

    /** The answers on the sheet that asks to turn push notifications on. */
    fun createPushNotificationsOptInEvent() =
        com.stepstone.base.util.analytics.command.event.AnalyticsEvent(application, "mobile_push-notifications_opt-in")

    /**
     * Follows the same pattern as the opt-in event, a generic AnalyticsEvent with a fixed event
     * name; this one and the dismissed event stand for the other answers on that sheet.
     */
    fun createPushNotificationsLaterEvent() =
        com.stepstone.base.util.analytics.command.event.AnalyticsEvent(application, "mobile_push-notifications_later")

    fun createPushNotificationsDismissedEvent() =
        com.stepstone.base.util.analytics.command.event.AnalyticsEvent(application, "mobile_push-notifications_dismissed")

    /**
     * Builds a FavouriteStatus from the logout type and an optional journey point.
     */
    fun createLogoutEvent(logoutType: String, userJourneyPoint: String?) =
        FavouriteStatus(application, logoutType, userJourneyPoint)

    fun createOpenAlertEvent(notificationTransferObject: NotificationTransferObject) =
        OpenAlertEvent(application, notificationTransferObject)

    fun createErrorEvent(errorType: String, recommenderType: String) =
        SCErrorEvent(application, errorType, recommenderType)

    /**
     * The search and search-result creators take the same SearchEventTrackingInfo, so one info
     * object can feed both events for a search; only the latter declares its return type
     * explicitly.
     */
    fun createSearchEvent(searchEventTrackingInfo: SearchEventTrackingInfo) =
        SCSearchEvent(application, searchEventTrackingInfo)

    fun createSearchResultEvent(searchEventTrackingInfo: SearchEventTrackingInfo): SCSearchResultEvent =
        SCSearchResultEvent(application, searchEventTrackingInfo)

}
