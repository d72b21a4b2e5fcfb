/*
 * Logs the given map to Firebase under a fixed event name; every other reporter hook stays empty.
 */
package webviewtracking

import android.app.Application
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import yi.BaseTrackingCommand

/** Reports web view data to Firebase only. */
class WebViewFirebaseTrackingCommand(
    application: Application,
    private val firebaseTrackData: Map<String, String>
) : BaseTrackingCommand(application) {

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        firebaseAnalyticsReporter.logEventWithParams(WEB_VIEW_EVENT, firebaseTrackData)
    }

    private companion object {
        /**
         * Same text as WebViewSimpleCommand.WEB_VIEW_EVENT but declared separately, so changing
         * one does not change the other.
         */
        const val WEB_VIEW_EVENT = "web_view_event"
    }
}
