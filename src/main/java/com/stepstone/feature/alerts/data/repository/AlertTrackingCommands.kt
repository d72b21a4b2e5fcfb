package com.stepstone.feature.alerts.data.repository

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import yi.BaseTrackingCommand

/** One named event of the alert screens, sent to Adobe and Firebase. */
internal class AlertEvent(application: Application, private val eventName: String) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEventName(eventName)
    }

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        firebaseAnalyticsReporter.logEvent(eventName)
    }
}

/** A page view of an alert screen, in the alerts section. */
internal class AlertPageView(application: Application, private val pageName: String) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackPageView(pageName, SECTION)
    }

    companion object {
        private const val SECTION = "alerts"
    }
}
