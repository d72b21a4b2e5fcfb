package webviewcommands

import android.app.Application
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import yi.BaseTrackingCommand

/** Counts in Firebase a message a web view page sent without a key. */
class WebViewBasicCommand(application: Application) : BaseTrackingCommand(application) {

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        firebaseAnalyticsReporter.logEvent(WEB_VIEW_MESSAGE)
    }

    private companion object {
        const val WEB_VIEW_MESSAGE = "web_view_message"
    }
}
