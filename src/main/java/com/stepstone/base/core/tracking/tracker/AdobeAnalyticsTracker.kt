package com.stepstone.base.core.tracking.tracker

import android.app.Activity
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import javax.inject.Inject
import yi.BaseTrackingCommand

/**
 * Also reports the app's lifecycle: a session runs while an activity is resumed.
 */
class AdobeAnalyticsTracker @Inject constructor(private val reporter: AdobeAnalyticsReporter) : SCTracker() {

    override fun track(command: BaseTrackingCommand) = command.trackAdobe(reporter)

    override fun onActivityResumed(activity: Activity) = reporter.lifecycleStart(activity.javaClass.simpleName)

    override fun onActivityPaused(activity: Activity) = reporter.lifecyclePause()
}
