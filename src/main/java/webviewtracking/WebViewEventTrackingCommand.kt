/*
 * Uses event.eventName unchanged for both reporters; unlike WebViewPrefixedEventTrackingCommand,
 * no screen prefix is added. The other reporter hooks keep the base class's empty defaults.
 */
package webviewtracking

import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import com.stepstone.basewebview.model.TrackingEventType
import yi.BaseTrackingCommand

/** Reports a web screen event to Adobe and Firebase under the event's own name. */
class WebViewEventTrackingCommand(
    application: Application,
    private val event: TrackingEventType,
    private val adobeTrackData: Map<String, String>,
    private val firebaseTrackData: Map<String, String>
) : BaseTrackingCommand(application) {

    override fun trackAdobe(adobeAnalyticsReporter: AdobeAnalyticsReporter) {
        // Adobe receives only adobeTrackData.
        adobeAnalyticsReporter.trackEvent(event.eventName, adobeTrackData)
    }

    override fun trackFirebase(firebaseAnalyticsReporter: SCFirebaseAnalyticsReporter) {
        // Firebase receives only firebaseTrackData under the same name as Adobe, so the two
        // reports can be matched by event name.
        firebaseAnalyticsReporter.logEventWithParams(event.eventName, firebaseTrackData)
    }
}
