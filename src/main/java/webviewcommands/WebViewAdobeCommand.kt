package webviewcommands

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import yi.BaseTrackingCommand

/** Reports an event of a web view page to Adobe, with the page's data as context data. */
class WebViewAdobeCommand(
    application: Application,
    private val adobeData: Map<String, String>
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEvent(WEB_VIEW_EVENT, adobeData)
    }

    companion object {
        const val WEB_VIEW_EVENT = "WebViewEvent"
    }
}
