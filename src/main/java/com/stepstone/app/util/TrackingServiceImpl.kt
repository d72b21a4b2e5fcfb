/*
 * Reports exceptions to Crashlytics through the tracker manager by wrapping each throwable in a
 * CrashlyticsEvent whose report step logs it.
 */
package com.stepstone.app.util

import android.app.Application
import com.stepstone.base.core.tracking.reporter.SCCrashlyticsReporter
import com.stepstone.base.util.analytics.SCTrackerManager
import javax.inject.Inject
import service.TrackingService
import tracking.CrashlyticsEvent

class TrackingServiceImpl @Inject constructor(
    private val trackingManager: SCTrackerManager,
    private val context: Application
) : TrackingService {

    override fun reportException(e: Throwable) {
        trackingManager.track(CrashReportingAction(e, context))
    }

    /**
     * Holds the throwable until report is called with a Crashlytics reporter. The application
     * context only goes to the CrashlyticsEvent base.
     */
    internal class CrashReportingAction(
        private val throwable: Throwable,
        context: Application
    ) : CrashlyticsEvent(context) {

        override fun report(crashlyticsReporter: SCCrashlyticsReporter) {
            crashlyticsReporter.logException(throwable)
        }
    }
}
