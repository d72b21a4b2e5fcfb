package events

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * An activity lifecycle event posted on the shared event bus by SCActivity. Subscribers check
 * [isFrom] to react to their own activity only.
 */
abstract class ActivityEvent(val activity: Activity) {

    /** True when the event comes from the activity that [context] is. */
    fun isFrom(context: Context?): Boolean = activity === context
}

class ActivityDestroyedEvent(activity: Activity) : ActivityEvent(activity)

class ActivityPausedEvent(activity: Activity) : ActivityEvent(activity)

class ActivityRestartedEvent(activity: Activity) : ActivityEvent(activity)

class ActivityResumedEvent(activity: Activity) : ActivityEvent(activity)

class ActivityResultEvent(
    activity: Activity,
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) : ActivityEvent(activity)

class PermissionsResultEvent(
    activity: Activity,
    val requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray
) : ActivityEvent(activity)
