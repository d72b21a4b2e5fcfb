/*
 * Builds the value of the "&&events" tracking parameter by joining formatted event strings with
 * commas. newBuilder hands out a fresh EventsBuilderImpl, an inner class that reads its format
 * strings from the helper's Application and fills them with the listing id plus either the session
 * id from trackingSessionManager or the event parameter from trackingParamsProvider. Most add
 * calls drop an event whose formatted text is blank. Every add call puts a comma before its event
 * when the list already holds text. build then returns either a map with one "&&events" entry or
 * an empty map. Both injected fields are lateinit, so injection must finish before any add call
 * reads them.
 */
package com.stepstone.base.util.analytics.command.event.util

import android.app.Application
import com.stepstone.base.core.common.extension.nullIfBlank
import com.stepstone.base.core.tracking.SCTrackingSessionManager
import resources.R
import tracking.TrackingParamsProvider
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCSerializedEventsHelper constructor(private val application: Application) {
    /**
     * Field-injected rather than passed to the constructor; if an add method reads it before
     * injection, Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var trackingParamsProvider: TrackingParamsProvider

    /**
     * Supplies the session id used by the events-on-listing, performance and 257 events and by the
     * 188, 241, 251, 254 and 400 events.
     */
    @Inject
    lateinit var trackingSessionManager: SCTrackingSessionManager

    /**
     * Fluent builder: each add method returns the builder so calls chain, and the order of calls
     * is the order of the events in the output.
     */
    interface EventsBuilder {
        fun addEventsOnListing(listingServerId: String): EventsBuilder

        fun addSerializedEvent255(listingServerId: String): EventsBuilder
        fun addSerializedEvent254(listingServerId: String): EventsBuilder
        fun addSerializedEvent252(listingServerId: String): EventsBuilder
        fun addSerializedEvent251(listingServerId: String): EventsBuilder
        fun addSerializedEvent242(listingServerId: String): EventsBuilder
        fun addSerializedEvent241(listingServerId: String): EventsBuilder
        fun addSerializedEvent188(listingServerId: String): EventsBuilder
        fun addSerializedEvent187(listingServerId: String): EventsBuilder
        fun addSerializedEvent400(listingServerId: String): EventsBuilder
        fun addSerializedEvent401(listingServerId: String): EventsBuilder

        /**
         * A null performance adds nothing.
         */
        fun addListingPerformance(listingPerformance: Double?, listingServerId: String): EventsBuilder

        fun addPerformanceEvent256(listingPerformance: Double?, listingServerId: String): EventsBuilder

        /**
         * Takes no listing id; the event carries only the session id.
         */
        fun addEvent257(): EventsBuilder

        /** The application to a job ad as an event (401) and on the job ad (400). */
        fun addAppliedEvent(listingServerId: String): EventsBuilder = addSerializedEvent401(listingServerId)
        fun addAppliedJobAd(listingServerId: String): EventsBuilder = addSerializedEvent400(listingServerId)

        /** The end of a job ad's apply flow as an event (255) and on the job ad (254). */
        fun addEndedEvent(listingServerId: String): EventsBuilder = addSerializedEvent255(listingServerId)
        fun addEndedJobAd(listingServerId: String): EventsBuilder = addSerializedEvent254(listingServerId)

        /**
         * Returns an empty map when no event was added.
         */
        fun build(): Map<String, String>
    }

    /**
     * Each call gets a new builder with its own empty list, so events never leak between builders.
     */
    fun newBuilder(): EventsBuilder = EventsBuilderImpl()

    /**
     * Declared inner so it can reach application and the injected fields of the enclosing helper.
     */
    private inner class EventsBuilderImpl : EventsBuilder {
        // Comma-separated list of the serialized events added so far
        private var serializedEvents = ""

        // LinkedHashMap keeps insertion order, though only one key is ever put.
        override fun build(): Map<String, String> = LinkedHashMap<String, String>().apply {
            // For example, after events "x" and "y" the result is {"&&events" = "x,y"}; with
            // nothing added the key is left out entirely.
            serializedEvents.nullIfBlank()?.let { put("&&events", it) }
        }

        // Unlike the numbered events, this one is appended without a blank check.
        override fun addEventsOnListing(listingServerId: String) = apply {
            ensureSeparator()
            serializedEvents += application.getString(R.string.sc_tracking_parameter_value_serialized_events_on_listing)
                .format(listingServerId, trackingSessionManager.getSessionId())
        }

        override fun addListingPerformance(listingPerformance: Double?, listingServerId: String) = apply {
            listingPerformance?.let {
                ensureSeparator()
                // Locale.US fixes the decimal point, so 1.5 is written "1.5" even on a device
                // whose locale would print "1,5".
                serializedEvents += application.getString(R.string.sc_tracking_parameter_value_serialized_event_84)
                    .format(Locale.US, it, listingServerId, trackingSessionManager.getSessionId())
            }
        }

        // Fills the resource with "1", the listing id and the event parameter; nullIfBlank lets a
        // blank result add neither the event nor a comma. Events 242, 252 and 401 follow the same
        // pattern.
        override fun addSerializedEvent255(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_255)
                .format("1", listingServerId, trackingParamsProvider.getEventParameter())
                .nullIfBlank()
                ?.let {
                    // The separator must be added before appending, since it decides by whether
                    // the list already holds text.
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        override fun addSerializedEvent242(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_242)
                .format("1", listingServerId, trackingParamsProvider.getEventParameter())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        // Same pattern as 255 but with the session id as the third argument, as in 241, 251, 254
        // and 400.
        override fun addSerializedEvent188(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_188)
                .format("1", listingServerId, trackingSessionManager.getSessionId())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        override fun addSerializedEvent241(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_241)
                .format("1", listingServerId, trackingSessionManager.getSessionId())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        // Only "1" and the listing id are supplied here.
        override fun addSerializedEvent187(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_187)
                .format("1", listingServerId)
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        override fun addSerializedEvent251(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_251)
                .format("1", listingServerId, trackingSessionManager.getSessionId())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        override fun addSerializedEvent252(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_252)
                .format("1", listingServerId, trackingParamsProvider.getEventParameter())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        override fun addSerializedEvent254(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_254)
                .format("1", listingServerId, trackingSessionManager.getSessionId())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        // Formats the performance with Locale.US, as in addListingPerformance, and skips both a
        // null performance and a blank result.
        override fun addPerformanceEvent256(listingPerformance: Double?, listingServerId: String) = apply {
            listingPerformance?.let {
                application.getString(R.string.sc_tracking_parameter_value_serialized_event_256)
                    .format(Locale.US, it, listingServerId, trackingSessionManager.getSessionId())
                    .nullIfBlank()
                    ?.let { event ->
                        ensureSeparator()
                        serializedEvents += event
                    }
            }
        }

        // Formatted with Locale.US and the session id alone.
        override fun addEvent257() = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_257)
                .format(Locale.US, trackingSessionManager.getSessionId())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        override fun addSerializedEvent400(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_400)
                .format("1", listingServerId, trackingSessionManager.getSessionId())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        override fun addSerializedEvent401(listingServerId: String) = apply {
            application.getString(R.string.sc_tracking_parameter_value_serialized_event_401)
                .format("1", listingServerId, trackingParamsProvider.getEventParameter())
                .nullIfBlank()
                ?.let {
                    ensureSeparator()
                    serializedEvents += it
                }
        }

        // A comma is added only when text is already present, so "" plus "a" gives "a", then "a"
        // plus "b" gives "a,b".
        private fun ensureSeparator() {
            if (serializedEvents.isNotBlank()) serializedEvents += ","
        }
    }
}
