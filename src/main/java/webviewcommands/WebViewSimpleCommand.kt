package webviewcommands

import android.app.Application
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import yi.BaseTrackingCommand

/** Counts in Firebase an event a web view page raised without a message. */
class WebViewSimpleCommand(application: Application) : BaseTrackingCommand(application) {

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        firebaseAnalyticsReporter.logEvent(WEB_VIEW_EVENT)
    }

    companion object {
        const val WEB_VIEW_EVENT = "web_view_event"
    }
}
