/*
 * Builds web view tracking commands around the injected Application, its only state, and returns a
 * new command on each call. Callers can pick a Firebase-only, Adobe-only, combined or no-data
 * command. They can also pick an event-typed command that takes a TrackingEventType and both maps.
 */
package com.stepstone.installed.harmonizedappadapters.util.event.factory

import android.app.Application

import javax.inject.Inject
import javax.inject.Singleton

import webviewtracking.WebViewEventTrackingCommand
import webviewtracking.WebViewFirebaseTrackingCommand
import webviewtracking.WebViewPrefixedEventTrackingCommand

import webviewcommands.WebViewAdobeCommand
import webviewcommands.WebViewAdobeFirebaseCommand
import webviewcommands.WebViewBasicCommand
import webviewcommands.WebViewSimpleCommand

import yi.BaseTrackingCommand as TrackingCommand

import com.stepstone.basewebview.model.TrackingEventType

@Singleton
class WebViewEventFactory @Inject constructor(private val application: Application) {

    fun createFirebaseCommand(firebaseTrackData: Map<String, String>) =
        WebViewFirebaseTrackingCommand(application, firebaseTrackData)

    /**
     * The declared return type is the aliased TrackingCommand, so callers see only the base type
     * here. createFirebaseCommand and the event methods expose their concrete classes instead.
     */
    fun createAdobeFirebaseCommand(adobeTrackData: Map<String, String>, firebaseTrackData: Map<String, String>): TrackingCommand =
        WebViewAdobeFirebaseCommand(application, adobeTrackData, firebaseTrackData)

    fun createBasicCommand(): TrackingCommand = WebViewBasicCommand(application)

    fun createAdobeCommand(adobeData: Map<String, String>): TrackingCommand =
        WebViewAdobeCommand(application, adobeData)

    fun createSimpleCommand(): TrackingCommand = WebViewSimpleCommand(application)

    fun createEventCommand(
        eventType: TrackingEventType,
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) = WebViewEventTrackingCommand(application, eventType, adobeTrackData, firebaseTrackData)

    /**
     * prefix may be null and is forwarded unchanged; apart from prefix, this takes the same inputs
     * as createEventCommand.
     */
    fun createPrefixedEventCommand(
        eventType: TrackingEventType,
        prefix: String?,
        adobeTrackData: Map<String, String>,
        firebaseTrackData: Map<String, String>
    ) = WebViewPrefixedEventTrackingCommand(application, eventType, prefix, adobeTrackData, firebaseTrackData)
}
