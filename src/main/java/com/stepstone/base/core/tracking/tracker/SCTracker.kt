package com.stepstone.base.core.tracking.tracker

import android.app.Activity
import yi.BaseTrackingCommand

/**
 * One analytics backend, as SCTrackerManager drives it.
 */
abstract class SCTracker {

    abstract fun track(command: BaseTrackingCommand)

    /** A breadcrumb; only crash reporting keeps them. */
    open fun log(message: String) {}

    open fun onActivityResumed(activity: Activity) {}

    open fun onActivityPaused(activity: Activity) {}
}
