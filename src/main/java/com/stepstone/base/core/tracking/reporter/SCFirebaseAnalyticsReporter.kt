/*
 * Records analytics events, each with its name and parameter map, in the TrackingRecorder history.
 */
package com.stepstone.base.core.tracking.reporter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCFirebaseAnalyticsReporter @Inject constructor() : TrackingRecorder("Firebase") {

    /**
     * An event without parameters is recorded with an empty map, shown as {}.
     */
    fun logEvent(eventName: String) = logEventWithParams(eventName, emptyMap())

    fun logEventWithParams(eventName: String, params: Map<String, String>) {
        record("event $eventName $params")
    }
}
