package screen

import app.analytics.ScreenCallback
import app.tracking.ListingSource

/** Where a listing was opened from: the lists of the my jobs tab and the search result list. */
object ScreenCallbacks {

    fun savedJobsScreen() = ScreenCallback("saved jobs")

    fun appliedJobsScreen() = ScreenCallback("applied jobs")

    fun viewedJobsScreen() = ScreenCallback("viewed jobs")

    /** A plain result of the search. */
    fun listing() = ScreenCallback(ListingSource.SEARCH.trackingValue)

    /** An offer of the result list's attractor block. */
    fun removed() = ScreenCallback(ListingSource.SEARCH.trackingValue, "ResultList:Attractor")

    /** A recommendation for the user, at its 0-based [position] in the list. */
    fun userRecommendation(position: Int) =
        ScreenCallback(ListingSource.RECOMMENDATIONS.trackingValue, "ResultList:User recommendations", (position + 1).toString())

    /** A result of the search started from the salary planner. */
    fun zenteTo() = ScreenCallback(ListingSource.SEARCH.trackingValue, "ResultList:Salary planner")

    /** A result of the "recommended" section of the search. */
    fun recommended() = ScreenCallback(ListingSource.SEARCH.trackingValue, "ResultList:Recommended")

    /** A result of the section that widens the search to the region. */
    fun regionalExtended() = ScreenCallback(ListingSource.SEARCH.trackingValue, "ResultList:Regional extended")
}
