/*
 * Turns calls from the apply flow into named AnalyticsEvents and passes each one to
 * SCTrackerManager along with the application context. Events without data go through the private
 * track helper. Events with data build a map from the key constants, in which every missing value
 * becomes an empty string rather than a missing key, so each event of one kind always carries the
 * same keys. Event names and parameter keys share one companion object, and LISTING_ID serves
 * several events.
 */
package com.stepstone.feature.apply.data.repository

import android.app.Application
import android.net.Uri
import app.models.Listing
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import toothpick.InjectConstructor
import tracking.ApplyEventTrackingRepository

/** Sends the apply flow's events to the app's trackers. */
@InjectConstructor
class SCApplyEventTrackingRepositoryImpl(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) : ApplyEventTrackingRepository {

    /**
     * The apply type is sent as its API value; a listing with no apply type sends an empty
     * applyType.
     */
    override fun trackApplyStatusRemoved(listing: Listing) {
        trackerManager.track(
            AnalyticsEvent(
                application,
                APPLY_STATUS_REMOVED,
                mapOf(LISTING_ID to listing.serverId, APPLY_TYPE to (listing.applyType?.applyTypeApiValue ?: ""))
            )
        )
    }

    override fun trackExternalApplyStatusRemoved() {
        trackerManager.track(AnalyticsEvent(application, EXTERNAL_APPLY_STATUS_REMOVED))
    }

    override fun trackApplySendStarted() {
        trackerManager.track(AnalyticsEvent(application, APPLY_SEND_STARTED))
    }

    override fun trackApplySyncFailed() {
        trackerManager.track(AnalyticsEvent(application, APPLY_SYNC_FAILED))
    }

    override fun trackApplySyncCompleted() {
        trackerManager.track(AnalyticsEvent(application, APPLY_SYNC_COMPLETED))
    }

    override fun trackAtsiApplyClicked(listing: Listing) {
        trackerManager.track(AnalyticsEvent(application, ATSI_APPLY_CLICKED, mapOf(LISTING_ID to listing.serverId)))
    }

    /**
     * The one-line overrides differ only in the event name they pass to track.
     */
    override fun trackApplyClicked() = track(APPLY_CLICKED)

    override fun trackScreeningQuestionsOpened() = track(SCREENING_QUESTIONS_OPENED)

    override fun trackTotalFilesSizeExceeded() = track(TOTAL_FILES_SIZE_EXCEEDED)

    /**
     * The file type is the MIME type reported by the content resolver; a null uri, or one whose
     * type the resolver does not know, sends an empty fileType.
     */
    override fun trackFileSelected(uri: Uri?) {
        trackerManager.track(AnalyticsEvent(application, FILE_SELECTED, mapOf(FILE_TYPE to (uri?.let { application.contentResolver.getType(it) } ?: ""))))
    }

    override fun trackPersonalInfoClicked() = track(PERSONAL_INFO_CLICKED)

    override fun trackProfileDetailsClicked() = track(PROFILE_DETAILS_CLICKED)

    override fun trackCoverLetterClicked() = track(COVER_LETTER_CLICKED)

    override fun trackChangeCvClicked() = track(CHANGE_CV_CLICKED)

    override fun trackAddCvClicked() = track(ADD_CV_CLICKED)

    override fun trackOtherDocumentsClicked() = track(OTHER_DOCUMENTS_CLICKED)

    override fun trackSendingApplicationFailed() = track(SENDING_APPLICATION_FAILED)

    override fun trackAlreadyApplied() = track(ALREADY_APPLIED)

    /**
     * A null application id still sends the jobApplicationId key, with an empty value.
     */
    override fun trackAtsiApply(listing: Listing, jobApplicationId: String?) {
        trackerManager.track(
            AnalyticsEvent(application, ATSI_APPLY, mapOf(LISTING_ID to listing.serverId, JOB_APPLICATION_ID to (jobApplicationId ?: "")))
        )
    }

    /**
     * Values are flattened to strings: for example, a performance of 0.75 gives "0.75", labels
     * ["a", "b"] give "a,b", and an empty label list gives "".
     */
    override fun trackApply(listingPerformance: Double?, location: String?, listingLabels: List<String>, section: String?) {
        trackerManager.track(
            AnalyticsEvent(
                application,
                APPLY,
                mapOf(
                    LISTING_PERFORMANCE to (listingPerformance?.toString() ?: ""),
                    LOCATION to (location ?: ""),
                    LISTING_LABELS to listingLabels.joinToString(","),
                    SECTION to (section ?: "")
                )
            )
        )
    }

    override fun trackPageLeave() = track(PAGE_LEAVE)

    /**
     * Sends an event with no parameters.
     */
    private fun track(event: String) {
        trackerManager.track(AnalyticsEvent(application, event))
    }

    /**
     * Values without a space are parameter keys; the others are event names as the trackers
     * receive them.
     */
    private companion object {
        const val ATSI_APPLY_CLICKED = "ATSi apply clicked"
        const val APPLY_CLICKED = "Apply clicked"
        const val SCREENING_QUESTIONS_OPENED = "Screening questions opened"
        const val TOTAL_FILES_SIZE_EXCEEDED = "Total files size exceeded"
        const val FILE_SELECTED = "File selected"
        const val PERSONAL_INFO_CLICKED = "Personal info clicked"
        const val PROFILE_DETAILS_CLICKED = "Profile details clicked"
        const val COVER_LETTER_CLICKED = "Cover letter clicked"
        const val CHANGE_CV_CLICKED = "Change CV clicked"
        const val ADD_CV_CLICKED = "Add CV clicked"
        const val OTHER_DOCUMENTS_CLICKED = "Other documents clicked"
        const val SENDING_APPLICATION_FAILED = "Sending application failed"
        const val ALREADY_APPLIED = "Already applied"
        const val FILE_TYPE = "fileType"
        const val APPLY_SEND_STARTED = "Apply send started"
        const val APPLY_SYNC_FAILED = "Apply sync failed"
        const val APPLY_SYNC_COMPLETED = "Apply sync completed"
        const val APPLY_STATUS_REMOVED = "Apply status removed"
        const val EXTERNAL_APPLY_STATUS_REMOVED = "External apply status removed"
        const val LISTING_ID = "listingId"
        const val APPLY_TYPE = "applyType"
        const val ATSI_APPLY = "ATSi apply"
        const val APPLY = "Apply"
        const val PAGE_LEAVE = "Apply page left"
        const val JOB_APPLICATION_ID = "jobApplicationId"
        const val LISTING_PERFORMANCE = "listingPerformance"
        const val LOCATION = "location"
        const val LISTING_LABELS = "listingLabels"
        const val SECTION = "section"
    }
}
