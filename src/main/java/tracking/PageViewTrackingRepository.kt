package tracking

import android.net.Uri

/** Page views of the screens that report them themselves. */
interface PageViewTrackingRepository {

    /** A page view labelled [label] (e.g. the profile section). */
    fun trackPage(label: String?)

    /**
     * A page view of a web screen at [htmlUri], opened from [location]. [reset] starts a new
     * page-view sequence (a fresh entry into the screen).
     */
    fun trackPageView(location: String?, htmlUri: Uri?, reset: Boolean)
}
