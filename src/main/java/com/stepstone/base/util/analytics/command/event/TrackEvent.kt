package com.stepstone.base.util.analytics.command.event

import android.app.Application

/** An event reported under the given name with the given values. */
class TrackEvent(
    application: Application,
    trackName: String,
    trackData: Map<String, String> = emptyMap()
) : AnalyticsEvent(application, trackName, trackData)
