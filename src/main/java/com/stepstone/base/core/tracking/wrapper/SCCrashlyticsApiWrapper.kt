package com.stepstone.base.core.tracking.wrapper

import com.stepstone.base.core.tracking.reporter.SCCrashlyticsReporter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Direct access to crash reporting for code that reports outside the tracker manager.
 */
@Singleton
class SCCrashlyticsApiWrapper @Inject constructor(private val reporter: SCCrashlyticsReporter) {

    fun logException(throwable: Throwable) = reporter.logException(throwable)
}
