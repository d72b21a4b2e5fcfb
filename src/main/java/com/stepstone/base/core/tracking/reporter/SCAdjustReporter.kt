package com.stepstone.base.core.tracking.reporter

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Adjust: an event token with the job ad it concerns and its revenue (performance), if any.
 * Callback parameters set here go with every later event.
 */
@Singleton
class SCAdjustReporter @Inject constructor() : TrackingRecorder("Adjust") {

    private val callbackParameters = linkedMapOf<String, String>()

    fun trackEvent(eventToken: String?, jobAdId: String, performance: Double?) {
        record("event $eventToken job $jobAdId revenue $performance $callbackParameters")
    }

    fun setCallbackParameters(parameters: Map<String, String>) {
        callbackParameters.putAll(parameters)
    }
}
