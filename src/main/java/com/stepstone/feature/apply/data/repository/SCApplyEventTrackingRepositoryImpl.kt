package com.stepstone.feature.apply.data.repository

import android.app.Application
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

    private companion object {
        const val APPLY_SEND_STARTED = "Apply send started"
        const val APPLY_SYNC_FAILED = "Apply sync failed"
        const val APPLY_SYNC_COMPLETED = "Apply sync completed"
        const val APPLY_STATUS_REMOVED = "Apply status removed"
        const val EXTERNAL_APPLY_STATUS_REMOVED = "External apply status removed"
        const val LISTING_ID = "listingId"
        const val APPLY_TYPE = "applyType"
    }
}
