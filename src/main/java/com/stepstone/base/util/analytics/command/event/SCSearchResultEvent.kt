package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** The results of a search were shown again with unchanged filters. */
class SCSearchResultEvent(application: Application, searchEventTrackingInfo: SearchEventTrackingInfo) :
    AnalyticsEvent(application, "Search results", searchEventTrackingInfo.trackData())
