/*
 * Hands each tracking command the server-side analytics reporter through sendSSAEvent; the command
 * chooses what to report.
 */
package com.stepstone.base.core.tracking.tracker

import com.stepstone.base.core.tracking.reporter.SCSSAReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

class SCSSATracker @Inject constructor(private val reporter: SCSSAReporter) : SCTracker() {

    override fun track(command: BaseTrackingCommand) = command.sendSSAEvent(reporter)
}
