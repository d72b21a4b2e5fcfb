/*
 * Plain JUnit test that wires LegacyWebViewTrackingRepository to a tracker manager holding an
 * Adobe tracker and a Firebase tracker, a web view event factory, and a tracking environment that
 * records Tealium events into a list. It then checks the exact text of each event the two
 * reporters received, in order.
 */
package com.stepstone.installed.harmonizedappadapters

import analytics.TealiumEvent
import android.app.Application
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.SCFirebaseAnalyticsReporter
import com.stepstone.base.core.tracking.tracker.AdobeAnalyticsTracker
import com.stepstone.base.core.tracking.tracker.SCFirebaseAnalyticsTracker
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.installed.harmonizedappadapters.util.event.factory.WebViewEventFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import tracking.TrackingEnvironment
import webviewevent.WebViewEvent

class LegacyWebViewTrackingRepositoryTest {

    private val adobe = AdobeAnalyticsReporter()
    private val firebase = SCFirebaseAnalyticsReporter()
    private val tealiumEvents = mutableListOf<TealiumEvent>()

    private val repository = LegacyWebViewTrackingRepository(
        SCTrackerManager().apply {
            addTracker(AdobeAnalyticsTracker(adobe))
            addTracker(SCFirebaseAnalyticsTracker(firebase))
            initialize()
        },
        WebViewEventFactory(Application()),
        object : TrackingEnvironment {
            override suspend fun sendTealiumEvent(tealiumEvent: TealiumEvent) {
                tealiumEvents.add(tealiumEvent)
            }
        }
    )

    @Test
    fun applyScreenEventsReachAdobeAndFirebaseUnderTheirComputedNames() {
        // The first map reaches Adobe and the second reaches Firebase, as the assertions show:
        // page.name for Adobe, page_name for Firebase.
        repository.onContentDisplayed("apply", mapOf("page.name" to "form"), mapOf("page_name" to "form"))
        // This one message gives Adobe two actions, one with the bridge's event name and key plus
        // the message fields and one with the message fields alone. Firebase gets a single event.
        repository.onWebViewEvent(WebViewEvent.Message("bridge", "apply", WebViewMessage("applyStarted", mapOf("step" to "1"))))

        assertEquals(
            listOf(
                "action apply_screen_content_displayed {page.name=form}",
                "action WebViewEvent {webview.eventName=bridge, webview.eventKey=apply, event.name=applyStarted, event.step=1}",
                "action WebViewEvent {event.name=applyStarted, event.step=1}"
            ),
            adobe.lastEvents
        )
        // Firebase names use underscores where Adobe's use dots: step arrives as event_step, and
        // WebViewEvent arrives as web_view_event.
        assertEquals(
            listOf(
                "event apply_screen_content_displayed {page_name=form}",
                "event web_view_event {event_name=applyStarted, event_step=1}"
            ),
            firebase.lastEvents
        )
    }
}
