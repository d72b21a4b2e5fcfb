/*
 * Implements JobAdEventTrackingRepository by building one single-listing event from the job ad
 * details through the event factory. It then hands that event to the tracker manager together with
 * the set of trackers to skip.
 */
package com.stepstone.base.core.singlelisting.data.repository

import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.core.singlelisting.analytics.command.event.factory.SCSingleListingEventFactory
import com.stepstone.base.util.analytics.SCTrackerManager
import javax.inject.Inject
import recommendation.RecommendationTracking
import tracking.JobAdEventTrackingRepository
import trackers.TrackerType

class HarmonisedJobAdEventTrackingRepositoryImpl @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val singleListingEventFactory: SCSingleListingEventFactory
) : JobAdEventTrackingRepository {

    override fun trackJobAdEvent(
        jobAdId: String,
        searchQuery: String?,
        point: SCScreenEntryPoint?,
        isApplied: Boolean,
        trackingSource: String?,
        recommendation: RecommendationTracking?,
        globalTrackingExcludedTrackers: Set<TrackerType>,
    ) {
        // The factory takes its arguments in a different order from this method: point comes
        // first, and recommendation comes before trackingSource. Keep that order if either
        // signature changes. The excluded trackers are passed through unchanged.
        trackerManager.track(
            singleListingEventFactory.createEvent(
                point,
                jobAdId,
                searchQuery,
                isApplied,
                recommendation,
                trackingSource
            ),
            globalTrackingExcludedTrackers
        )
    }
}
