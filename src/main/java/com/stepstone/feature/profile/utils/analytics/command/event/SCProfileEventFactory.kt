/*
 * Wraps a track name and optional string data into an AnalyticsEvent bound to the injected
 * Application; one instance is shared as a singleton.
 */
package com.stepstone.feature.profile.utils.analytics.command.event

import android.app.Application
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCProfileEventFactory(private val application: Application) {

    /**
     * When no trackData is given, the event gets a new empty map, so callers can send events that
     * carry only a name.
     */
    fun createEvent(
        trackName: String,
        trackData: Map<String, String> = mutableMapOf()
    ): AnalyticsEvent = AnalyticsEvent(
        application = application,
        trackName = trackName,
        trackData = trackData
    )
}
