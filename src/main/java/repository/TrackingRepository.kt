package repository

import analytics.TealiumEvent
import com.stepstone.capability.designkit.component.complex.webview.model.JavaBridgeEvent

/**
 * Analytics of the web screens: [params] are the values sent with an event, [labels] the ones
 * its performance trace is tagged with.
 */
interface TrackingRepository {

    fun trackScreenView(screenTrackingName: String, params: Map<String, String>, labels: Map<String, String>)

    fun trackScreenLoadingTime(screenTrackingName: String, params: Map<String, String>, labels: Map<String, String>)

    fun trackScreenFinished(screenTrackingName: String, params: Map<String, String>, labels: Map<String, String>)

    fun trackAdditionalScreenData(labels: Map<String, String>)

    fun trackEvent(event: JavaBridgeEvent)

    suspend fun trackTealiumEvent(tealiumEvent: TealiumEvent)
}
