/*
 * Forwards Android's activity callbacks to the single SCTrackerManager, one call per callback. It
 * takes effect only after SCBaseApplication.onCreate registers it with
 * registerActivityLifecycleCallbacks.
 */
package com.stepstone.base.app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.stepstone.base.util.analytics.SCTrackerManager
import javax.inject.Inject
import javax.inject.Singleton

/** Hands each activity lifecycle step of the app to the trackers. */
@Singleton
class SCApplicationLifecycleHandler @Inject constructor(
    private val trackerManager: SCTrackerManager
) : Application.ActivityLifecycleCallbacks {

    /**
     * The saved state bundle is not passed on, so the trackers see only the activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = trackerManager.onActivityCreated(activity)

    override fun onActivityStarted(activity: Activity) = trackerManager.onActivityStarted(activity)

    override fun onActivityResumed(activity: Activity) = trackerManager.onActivityResumed(activity)

    override fun onActivityPaused(activity: Activity) = trackerManager.onActivityPaused(activity)

    override fun onActivityStopped(activity: Activity) = trackerManager.onActivityStopped(activity)

    /**
     * Saving state is not forwarded as a lifecycle step. It is only logged with the activity's
     * simple class name, e.g. "Activity state saved: MainActivity".
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        trackerManager.log("Activity state saved: ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) = trackerManager.onActivityDestroyed(activity)
}
