/*
 * Builds attachment tracking commands from caller maps, keeping only the injected Application as
 * state. Each method fixes the event type, either CV added or other additional file added, so the
 * map carries only the extra values.
 */
package com.stepstone.installed.harmonizedappadapters.util.event.factory

import android.app.Application

import com.stepstone.installed.harmonizedappadapters.util.event.AttachmentTrackingCommand

import javax.inject.Inject
import javax.inject.Singleton

import attachmentevents.AttachmentEventType

@Singleton
class AttachmentEventFactory @Inject constructor(private val application: Application) {

    fun createCvAddedCommand(trackData: Map<String, String>) =
        AttachmentTrackingCommand(application, AttachmentEventType.ATTACHMENT_CV_ADDED, trackData)

    fun createOtherAdditionalAddedCommand(trackData: Map<String, String>) =
        AttachmentTrackingCommand(application, AttachmentEventType.ATTACHMENT_OTHER_ADDITIONAL_ADDED, trackData)
}
