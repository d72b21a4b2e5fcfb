/*
 * Sends one event to both Adobe and Firebase, each with its own map. The other reporter hooks keep
 * the base class's empty defaults.
 */
package webviewcommands

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import yi.BaseTrackingCommand

/** Reports a web view page's message to both Adobe and Firebase, each with its own data. */
class WebViewAdobeFirebaseCommand(
    application: Application,
    private val adobeData: Map<String, String>,
    private val firebaseData: Map<String, String>
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // The Adobe event name is WebViewAdobeCommand's constant.
        adobeAnalyticsReporter.trackEvent(WebViewAdobeCommand.WEB_VIEW_EVENT, adobeData)
    }

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        // The Firebase event name is WebViewSimpleCommand's constant.
        firebaseAnalyticsReporter.logEventWithParams(WebViewSimpleCommand.WEB_VIEW_EVENT, firebaseData)
    }
}
