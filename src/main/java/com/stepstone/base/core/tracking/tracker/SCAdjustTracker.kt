/*
 * Hands each tracking command the Adjust reporter through trackAdjust; the command chooses what to
 * record.
 */
package com.stepstone.base.core.tracking.tracker

import com.stepstone.base.core.tracking.reporter.SCAdjustReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

class SCAdjustTracker @Inject constructor(private val reporter: SCAdjustReporter) : SCTracker() {

    override fun track(command: BaseTrackingCommand) = command.trackAdjust(reporter)
}
