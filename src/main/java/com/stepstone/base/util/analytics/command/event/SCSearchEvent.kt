package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** A new search was run (its filters changed). */
class SCSearchEvent(application: Application, searchEventTrackingInfo: SearchEventTrackingInfo) :
    AnalyticsEvent(application, "Search", searchEventTrackingInfo.trackData())
