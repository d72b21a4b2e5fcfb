/*
 * Routes tracking commands and breadcrumbs to the crash reporter: commands go through report, and
 * breadcrumbs go straight to its log, overriding SCTracker's empty log.
 */
package com.stepstone.base.core.tracking.tracker

import com.stepstone.base.core.tracking.reporter.SCCrashlyticsReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

class SCCrashlyticsTracker @Inject constructor(private val reporter: SCCrashlyticsReporter) : SCTracker() {

    override fun track(command: BaseTrackingCommand) = command.report(reporter)

    override fun log(message: String) = reporter.log(message)
}
