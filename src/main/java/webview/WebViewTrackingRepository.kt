package webview

import analytics.TealiumEvent
import webviewevent.WebViewEvent

/**
 * Analytics of the web view screens: content shown or timed out, apply loading ended, the events
 * pages send through the JavaScript bridge, and tag manager events.
 */
interface WebViewTrackingRepository {

    fun onDisplayTimeout(eventNamePrefix: String, adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>)

    fun onContentDisplayed(eventNamePrefix: String, adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>)

    fun onWebViewEvent(event: WebViewEvent)

    suspend fun trackTealiumEvent(tealiumEvent: TealiumEvent)

    fun trackFirebaseOnly(firebaseTrackData: Map<String, String>)

    fun onApplyLoadingEnded(eventNamePrefix: String, adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>)
}
