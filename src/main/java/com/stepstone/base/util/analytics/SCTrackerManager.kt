package com.stepstone.base.util.analytics

import android.app.Activity
import com.stepstone.base.core.tracking.tracker.SCTracker
import javax.inject.Inject
import javax.inject.Singleton
import uc.TrackerManager
import yi.BaseTrackingCommand

/**
 * Hands every command, breadcrumb and activity lifecycle step to the registered trackers, in the
 * order they were added. Commands tracked before initialize wait and go out, in order, then.
 */
@Singleton
class SCTrackerManager @Inject constructor() : TrackerManager {

    private val trackers = mutableListOf<SCTracker>()
    private val pending = mutableListOf<BaseTrackingCommand>()
    private var initialized = false

    @Synchronized
    fun addTracker(tracker: SCTracker) {
        trackers.add(tracker)
    }

    @Synchronized
    fun initialize() {
        initialized = true
        pending.forEach(::send)
        pending.clear()
    }

    /** The trackers are set up and report what is tracked. */
    val isTrackingAllowed: Boolean
        @Synchronized get() = initialized

    @Synchronized
    override fun track(command: BaseTrackingCommand) {
        if (initialized) send(command) else pending.add(command)
    }

    private fun send(command: BaseTrackingCommand) = trackers.forEach { it.track(command) }

    @Synchronized
    override fun log(message: String) = trackers.forEach { it.log(message) }

    /** Leaves [breadcrumb] with the trackers (as [log]). */
    fun track(breadcrumb: String) = log(breadcrumb)

    fun onActivityCreated(activity: Activity) = log("Activity created: ${activity.javaClass.simpleName}")

    fun onActivityStarted(activity: Activity) = log("Activity started: ${activity.javaClass.simpleName}")

    @Synchronized
    fun onActivityResumed(activity: Activity) = trackers.forEach { it.onActivityResumed(activity) }

    @Synchronized
    fun onActivityPaused(activity: Activity) = trackers.forEach { it.onActivityPaused(activity) }

    fun onActivityStopped(activity: Activity) = log("Activity stopped: ${activity.javaClass.simpleName}")

    fun onActivityDestroyed(activity: Activity) = log("Activity destroyed: ${activity.javaClass.simpleName}")
}
