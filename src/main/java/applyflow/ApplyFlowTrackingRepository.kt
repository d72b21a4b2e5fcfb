package applyflow

import io.WebViewError

/**
 * Analytics of the web apply flow. The data layer maps go to Adobe, the event maps to Firebase.
 */
interface ApplyFlowTrackingRepository {

    fun trackApplyAbortError(firebaseTrackData: Map<String, String>)

    fun trackAuthenticationExpired(adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>)

    fun trackLoadingTime(adobeTrackData: Map<String, String>)

    fun trackApplyEnded(adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>, jobAdId: String, value: String?)

    fun trackReturnedError(adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>)

    fun trackApplyStep(step: Int)

    fun trackEmbeddedApply(adobeTrackData: Map<String, String>, jobAdId: String, value: String?, step: Int)

    fun trackNowSucceeded(firebaseTrackData: Map<String, String>)

    fun trackWebViewError(webViewError: WebViewError, adobeTrackData: Map<String, String>)

    /** Forgets what was tracked for the current apply flow, so a new flow tracks afresh. */
    fun reset()
}
