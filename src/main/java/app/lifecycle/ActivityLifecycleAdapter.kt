/*
 * Base class giving every activity lifecycle callback an empty body, so a subclass overrides only
 * the callbacks it needs.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
* Default implementation of [Application.ActivityLifecycleCallbacks]
*/
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * Overrides stay open in Kotlin, so subclasses may override any callback here, and calling
     * super does nothing.
     */
    override fun onActivityPaused(activity: Activity) {
        // no=op
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no=op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no=op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no=op
    }

    override fun onActivityStopped(activity: Activity) {
        // no=op
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no=op
    }
}
