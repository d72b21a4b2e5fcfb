package com.stepstone.base.core.tracking.reporter

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Adobe Analytics: states (screens) and actions (events), each with its context data.
 */
@Singleton
class AdobeAnalyticsReporter @Inject constructor() : TrackingRecorder("Adobe") {

    fun trackState(state: String, contextData: Map<String, String> = emptyMap()) {
        record("state $state $contextData")
    }

    fun trackAction(action: String, contextData: Map<String, String> = emptyMap()) {
        record("action $action $contextData")
    }

    fun trackEvent(eventName: String, trackData: Map<String, String>) = trackAction(eventName, trackData)

    fun trackEventName(eventName: String) = trackAction(eventName)

    /**
     * A page view is a state whose context data names the site section.
     */
    fun trackPageView(pageView: String, section: String) = trackState(pageView, mapOf("page.section" to section))

    fun lifecycleStart(screen: String) {
        record("lifecycle start $screen")
    }

    fun lifecyclePause() {
        record("lifecycle pause")
    }
}
