package webviewtracking

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import com.stepstone.basewebview.model.TrackingEventType
import yi.BaseTrackingCommand

/**
 * Reports a web screen event to Adobe and Firebase under the screen's prefix and the event's
 * name, e.g. "apply_screen_content_displayed"; a null or blank prefix leaves the event's name.
 */
class WebViewPrefixedEventTrackingCommand(
    application: Application,
    private val event: TrackingEventType,
    private val eventNamePrefix: String?,
    private val adobeTrackData: Map<String, String>,
    private val firebaseTrackData: Map<String, String>
) : BaseTrackingCommand(application) {

    private val eventName: String
        get() = if (eventNamePrefix.isNullOrBlank()) event.eventName else "${eventNamePrefix}_${event.eventName}"

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        adobeAnalyticsReporter.trackEvent(eventName, adobeTrackData)
    }

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        firebaseAnalyticsReporter.logEventWithParams(eventName, firebaseTrackData)
    }
}
