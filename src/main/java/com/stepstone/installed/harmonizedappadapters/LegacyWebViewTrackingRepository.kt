/*
 * Turns web view tracking callbacks into tracking commands. Each handler asks the event factory
 * for a command and hands it to the tracker manager, except Tealium events, which go straight to
 * the tracking environment. Content-displayed and apply-loading-ended share one private helper
 * that passes the name prefix on, while the timeout handler builds a command without one. The
 * class is a singleton with no mutable state, so its handlers may be called in any order.
 */
package com.stepstone.installed.harmonizedappadapters

import webview.WebViewTrackingRepository
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.installed.harmonizedappadapters.util.event.factory.WebViewEventFactory
import trackdata.toAdobeTrackData
import trackdata.toFirebaseTrackData
import trackdata.toTrackData
import javax.inject.Inject
import javax.inject.Singleton
import webviewevent.WebViewEvent
import com.stepstone.basewebview.model.WebViewEventName
import tracking.TrackingEnvironment
import analytics.TealiumEvent
import com.stepstone.basewebview.model.TrackingEventType

@Singleton
class LegacyWebViewTrackingRepository @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: WebViewEventFactory,
    private val trackingEnvironment: TrackingEnvironment
) : WebViewTrackingRepository {

    /**
     * Shared path for the prefixed events: the prefix, which may be null here, both data maps and
     * the event type go to the factory together, and the resulting command is tracked once.
     */
    private fun trackEvent(
        eventNamePrefix: String?,
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>,
        eventType: TrackingEventType
    ) {
        trackerManager.track(
            eventFactory.createPrefixedEventCommand(
                eventType = eventType,
                prefix = eventNamePrefix,
                adobeTrackData = adobeTrackData,
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    // The prefix is not used for the timeout event.
    override fun onDisplayTimeout(
        eventNamePrefix: String,
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) {
        trackerManager.track(
            eventFactory.createEventCommand(
                eventType = TrackingEventType.SCREEN_CONTENT_DISPLAY_TIMEOUT,
                adobeTrackData = adobeTrackData,
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    override fun onContentDisplayed(
        eventNamePrefix: String,
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) {
        trackEvent(
            eventNamePrefix, adobeTrackData, firebaseTrackData,
            TrackingEventType.SCREEN_CONTENT_DISPLAYED
        )
    }

    /**
     * The Adobe command built from the event's track data is sent for every event before the
     * branch below. As a result, each event produces one or two tracked commands.
     */
    override fun onWebViewEvent(event: WebViewEvent) {
        trackerManager.track(eventFactory.createAdobeCommand(event.toTrackData()))
        when (event) {
            is WebViewEvent.Simple -> {
                trackerManager.track(eventFactory.createSimpleCommand())
            }

            is WebViewEvent.Message -> {
                // A Message with a null or blank key gets the basic command. With a key, only the
                // apply-started event name adds an Adobe-and-Firebase command, so a keyed Message
                // with any other name ends up with just the Adobe command from above.
                if (event.key.isNullOrBlank()) {
                    trackerManager.track(eventFactory.createBasicCommand())
                } else {
                    if (event.message?.eventName == WebViewEventName.APPLY_STARTED.value) {
                        trackerManager.track(
                            eventFactory.createAdobeFirebaseCommand(
                                adobeTrackData = event.toAdobeTrackData(),
                                firebaseTrackData = event.toFirebaseTrackData()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * This suspends and skips the tracker manager and the event factory, handing the event
     * straight to the tracking environment.
     */
    override suspend fun trackTealiumEvent(tealiumEvent: TealiumEvent) {
        trackingEnvironment.sendTealiumEvent(tealiumEvent)
    }

    override fun trackFirebaseOnly(firebaseTrackData: Map<String, String>) {
        trackerManager.track(
            eventFactory.createFirebaseCommand(
                firebaseTrackData = firebaseTrackData
            )
        )
    }

    override fun onApplyLoadingEnded(
        eventNamePrefix: String,
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) {
        trackEvent(
            eventNamePrefix, adobeTrackData, firebaseTrackData,
            TrackingEventType.APPLY_LOADING_ENDED
        )
    }
}
