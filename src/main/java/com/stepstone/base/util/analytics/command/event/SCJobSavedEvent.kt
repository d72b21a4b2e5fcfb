package com.stepstone.base.util.analytics.command.event

import android.app.Application
import app.analytics.ScreenCallback
import app.tracking.ListingSource

/** A listing was saved, with where it came from and what is known of it. */
class SCJobSavedEvent(
    application: Application,
    listingServerId: String,
    listingCountryCode: String?,
    listingCategory: String?,
    jobCompanyId: Long?,
    listingSector: String?,
    source: ListingSource,
    searchAndListingTrackingInfo: ScreenCallback?,
    listingPerformance: Double?
) : AnalyticsEvent(
    application,
    "Job saved",
    mapOf(
        "listingId" to listingServerId,
        "countryCode" to listingCountryCode.orEmpty(),
        "category" to listingCategory.orEmpty(),
        "companyId" to (jobCompanyId?.toString() ?: ""),
        "sector" to listingSector.orEmpty(),
        "source" to source.trackingValue,
        "listingSource" to searchAndListingTrackingInfo?.listingSource.orEmpty(),
        "position" to searchAndListingTrackingInfo?.position.orEmpty(),
        "performance" to (listingPerformance?.toString() ?: "")
    )
)
