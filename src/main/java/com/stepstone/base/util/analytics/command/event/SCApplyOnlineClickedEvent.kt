package com.stepstone.base.util.analytics.command.event

import android.app.Application
import app.analytics.ScreenCallback
import app.models.Listing
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint

/** Apply online was clicked on a listing. */
class SCApplyOnlineClickedEvent(
    application: Application,
    listing: Listing,
    searchAndListingTrackingInfo: ScreenCallback?,
    entryPoint: SCScreenEntryPoint?
) : AnalyticsEvent(
    application,
    "Apply online clicked",
    mapOf(
        "listingId" to listing.serverId,
        "countryCode" to listing.countryCode.orEmpty(),
        "sector" to listing.sector.orEmpty(),
        "listingSource" to searchAndListingTrackingInfo?.listingSource.orEmpty(),
        "entryPoint" to (entryPoint?.trackingName() ?: "")
    )
)
