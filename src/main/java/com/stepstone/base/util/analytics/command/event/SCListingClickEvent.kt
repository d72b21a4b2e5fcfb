package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** A listing of a list was clicked at the given position. */
class SCListingClickEvent(application: Application, listingServerId: String, clickedPosition: Int) :
    AnalyticsEvent(application, "Listing clicked", mapOf("listingId" to listingServerId, "position" to clickedPosition.toString()))
