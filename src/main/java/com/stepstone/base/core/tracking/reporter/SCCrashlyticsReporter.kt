package com.stepstone.base.core.tracking.reporter

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Crash reporting: log lines are breadcrumbs kept for the next report; exceptions are non-fatal
 * reports.
 */
@Singleton
class SCCrashlyticsReporter @Inject constructor() : TrackingRecorder("Crashlytics") {

    fun log(message: String) {
        record("log $message")
    }

    fun logException(throwable: Throwable) {
        record("non-fatal $throwable")
    }
}
