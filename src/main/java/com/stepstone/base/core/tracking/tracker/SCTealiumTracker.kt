package com.stepstone.base.core.tracking.tracker

import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

/**
 * The tag manager receives the same data layer as Adobe and forwards it to the tags it manages;
 * here it keeps what it received in its own recorder.
 */
class SCTealiumTracker @Inject constructor() : SCTracker() {

    private val dataLayer = AdobeAnalyticsReporter()

    val lastEvents: List<String> get() = dataLayer.lastEvents

    override fun track(command: BaseTrackingCommand) = command.trackAdobe(dataLayer)
}
