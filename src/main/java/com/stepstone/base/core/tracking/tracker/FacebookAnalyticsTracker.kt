/*
 * Hands each tracking command the Facebook reporter through sendFacebookEvent, so the command
 * chooses what to send.
 */
package com.stepstone.base.core.tracking.tracker

import com.stepstone.base.core.tracking.reporter.FacebookAnalyticsReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

class FacebookAnalyticsTracker @Inject constructor(private val reporter: FacebookAnalyticsReporter) : SCTracker() {

    override fun track(command: BaseTrackingCommand) = command.sendFacebookEvent(reporter)
}
