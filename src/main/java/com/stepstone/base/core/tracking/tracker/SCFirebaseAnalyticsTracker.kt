/*
 * Hands each tracking command the Firebase analytics reporter through trackFirebase; the command
 * chooses what to log.
 */
package com.stepstone.base.core.tracking.tracker

import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

class SCFirebaseAnalyticsTracker @Inject constructor(private val reporter: SCFirebaseAnalyticsReporter) : SCTracker() {

    override fun track(command: BaseTrackingCommand) = command.trackFirebase(reporter)
}
