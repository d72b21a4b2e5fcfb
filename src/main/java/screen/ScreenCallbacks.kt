package screen

import app.analytics.ScreenCallback

/** Where a listing was opened from, for the lists of the my jobs tab. */
object ScreenCallbacks {

    fun savedJobsScreen() = ScreenCallback("saved jobs")

    fun appliedJobsScreen() = ScreenCallback("applied jobs")

    fun viewedJobsScreen() = ScreenCallback("viewed jobs")
}
