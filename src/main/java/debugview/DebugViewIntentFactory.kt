package debugview

import android.app.Activity

/** Opens the debug view of development builds over the given screen. */
interface DebugViewIntentFactory {
    fun create(activity: Activity)
}
