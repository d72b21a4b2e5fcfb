/*
 * Records Facebook events with a content id and their parameters through the shared recorder.
 */
package com.stepstone.base.core.tracking.reporter

import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookAnalyticsReporter @Inject constructor() : TrackingRecorder("Facebook") {

    fun logEvent(eventName: String, contentId: String, params: Bundle) {
        // Non-string parameter values are recorded as null.
        record("event $eventName $contentId ${params.keySet().associateWith { params.getString(it) }}")
    }
}
