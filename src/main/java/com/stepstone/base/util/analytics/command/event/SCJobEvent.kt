package com.stepstone.base.util.analytics.command.event

import android.app.Application
import app.analytics.ScreenCallback
import app.tracking.ListingSource

/** A listing was opened from a list. */
class SCJobEvent(
    application: Application,
    listingServerId: String,
    searchAndListingTrackingInfo: ScreenCallback?,
    source: ListingSource
) : AnalyticsEvent(
    application,
    "Job viewed",
    mapOf(
        "listingId" to listingServerId,
        "source" to source.trackingValue,
        "listingSource" to searchAndListingTrackingInfo?.listingSource.orEmpty(),
        "recommenderJobs" to searchAndListingTrackingInfo?.recommenderJobs.orEmpty(),
        "position" to searchAndListingTrackingInfo?.position.orEmpty()
    )
)
