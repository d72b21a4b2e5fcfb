package com.stepstone.base.util.analytics.command.event

import android.app.Application
import app.tracking.ResultListScreenType

/** A page of a result list was loaded: its position and the listings on it. */
class SCResultPageEvent(
    application: Application,
    loadedPagePosition: Int,
    listingIds: Array<String>,
    resultListScreenType: ResultListScreenType
) : AnalyticsEvent(
    application,
    "Result page loaded",
    mapOf(
        "page" to loadedPagePosition.toString(),
        "listingIds" to listingIds.filterNotNull().joinToString(","),
        "screenType" to resultListScreenType.trackingValue
    )
)
