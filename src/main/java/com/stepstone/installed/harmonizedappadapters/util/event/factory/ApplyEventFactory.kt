/*
 * Builds apply-flow tracking command objects, a new one per call, from the caller's tracking maps,
 * job ad values and event types. The Application and the three injected helpers are held for the
 * factory's lifetime and passed to whichever commands need them. No other state is kept, so the
 * methods can be called in any order. Most methods fix the event type or the command class
 * themselves, so the event identity comes from which method is called, not from what the maps
 * contain.
 */
package com.stepstone.installed.harmonizedappadapters.util.event.factory

import android.app.Application

import com.stepstone.base.util.analytics.AdjustEventValuesProvider
import com.stepstone.base.util.analytics.command.event.util.SCSerializedEventsHelper
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyAdobeTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyFirebaseTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyFlowAppliedTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyFlowEndedTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyJobAdOpenTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyJobAdTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyOpenTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyTrackingCommand
import com.stepstone.installed.harmonizedappadapters.util.event.ApplyWebViewErrorTracingCommand

import javax.inject.Inject
import javax.inject.Singleton

import applyevents.ApplyEventType

import io.WebViewError

import tracking.TrackingParamsProvider

/**
 * Scoped as a singleton, so the injector hands out one shared factory; all its fields are
 * read-only vals set at injection.
 */
@Singleton
internal class ApplyEventFactory @Inject constructor(
    private val application: Application,
    private val adjustEventValuesProvider: AdjustEventValuesProvider,
    private val serializedEventsHelper: SCSerializedEventsHelper,
    private val trackingParamsProvider: TrackingParamsProvider
) {

    /**
     * Wraps the map without choosing an event type; createFirebaseEventCommand builds the same
     * command class from the same arguments.
     */
    fun createFirebaseTrackingCommand(firebaseTrackData: Map<String, String>) =
        ApplyFirebaseTrackingCommand(application, firebaseTrackData)

    /**
     * The event type is always APPLICATION_FORM_CLOSED, whatever adobeTrackData holds, so other
     * Adobe-only events need a different method.
     */
    fun createAdobeTrackingCommand(adobeTrackData: Map<String, String>): ApplyAdobeTrackingCommand =
        ApplyAdobeTrackingCommand(application, ApplyEventType.APPLICATION_FORM_CLOSED, adobeTrackData)

    /**
     * Carries both the Adobe and the Firebase maps under APPLY_AUTHENTICATION_EXPIRED;
     * createErrorOccurredCommand builds the same command class and differs only in the event type.
     */
    fun createAuthenticationExpiredCommand(adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>) =
        ApplyTrackingCommand(
            application,
            ApplyEventType.APPLY_AUTHENTICATION_EXPIRED,
            adobeTrackData,
            firebaseTrackData
        )

    /**
     * jobAdPerformance may be null and is forwarded unchanged, together with the Adjust values
     * provider.
     */
    fun createJobAdCommand(jobAdId: String, jobAdPerformance: Double?) =
        ApplyJobAdTrackingCommand(application, jobAdId, jobAdPerformance, adjustEventValuesProvider)

    fun createErrorOccurredCommand(adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>) =
        ApplyTrackingCommand(
            application,
            ApplyEventType.APPLY_ERROR_OCCURRED,
            adobeTrackData,
            firebaseTrackData
        )

    /**
     * toMutableMap gives the command a new mutable copy, so changes made through that copy never
     * reach the caller's adobeTrackData.
     */
    fun createFlowAppliedCommand(
        adobeTrackData: Map<String, String>,
        jobAdId: String
    ) = ApplyFlowAppliedTrackingCommand(
        application,
        serializedEventsHelper,
        adobeTrackData.toMutableMap(),
        jobAdId
    )

    /**
     * Both maps are copied with toMutableMap, as in createFlowAppliedCommand; the Adjust provider
     * and the nullable jobAdPerformance are passed along with them.
     */
    fun createFlowEndedCommand(
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>,
        jobAdId: String,
        jobAdPerformance: Double?
    ) = ApplyFlowEndedTrackingCommand(
        application,
        serializedEventsHelper,
        adjustEventValuesProvider,
        adobeTrackData.toMutableMap(),
        firebaseTrackData.toMutableMap(),
        jobAdId,
        jobAdPerformance
    )

    /**
     * applyOpenType is a plain Int that is passed through unchecked; this factory sets no range
     * for it.
     */
    fun createApplyOpenCommand(applyOpenType: Int) = ApplyOpenTrackingCommand(application, applyOpenType)

    /**
     * Unlike the flow commands, this passes the caller's own adobeTrackData without copying it,
     * and it is the only method that hands over trackingParamsProvider.
     */
    fun createApplyCommand(
        adobeTrackData: Map<String, String>,
        jobAdId: String,
        jobAdPerformance: Double?,
        applyOpenType: Int
    ) = ApplyJobAdOpenTrackingCommand(
        application,
        adjustEventValuesProvider,
        serializedEventsHelper,
        adobeTrackData,
        jobAdId,
        jobAdPerformance,
        applyOpenType,
        trackingParamsProvider
    )

    /**
     * Returns the same command class, built from the same arguments, as
     * createFirebaseTrackingCommand.
     */
    fun createFirebaseEventCommand(firebaseTrackData: Map<String, String>) =
        ApplyFirebaseTrackingCommand(application, firebaseTrackData)

    /**
     * The when maps each WebViewError subtype to one event type, for example NoConnection to
     * APPLY_WEB_VIEW_ERROR_NO_CONNECTION. It has no else branch, so a new WebViewError subtype
     * makes this fail to compile until a case is added here.
     */
    fun createWebViewErrorCommand(webViewError: WebViewError, adobeTrackData: Map<String, String>): ApplyWebViewErrorTracingCommand =
        ApplyWebViewErrorTracingCommand(
            application,
            when (webViewError) {
                is WebViewError.NoConnection -> ApplyEventType.APPLY_WEB_VIEW_ERROR_NO_CONNECTION
                is WebViewError.OtherRetry -> ApplyEventType.APPLY_WEB_VIEW_ERROR_OTHER_RETRY
                is WebViewError.Other -> ApplyEventType.APPLY_WEB_VIEW_ERROR_OTHER
            },
            adobeTrackData
        )

    fun createJobAgentCreatedCommand() =
        ApplyAdobeTrackingCommand(
            application,
            ApplyEventType.APPLY_JOB_AGENT_CREATED,
            LinkedHashMap<String, String>().apply {
                // A new LinkedHashMap is built on each call and holds a single entry,
                // conversion.placeonsite, set to the tracking value of
                // APPLY_JOB_AGENT_SOURCE_CONFIRMATION, so the caller supplies no data.
                put("conversion.placeonsite", ApplyEventType.APPLY_JOB_AGENT_SOURCE_CONFIRMATION.trackingValue())
            }
        )
}
