/*
 * Reports attachment events from profile editing by building commands with AttachmentEventFactory
 * from fixed key-value maps and passing them to SCTrackerManager.track; nothing depends on input.
 */
package com.stepstone.installed.harmonizedappadapters

import attachmentstracking.AttachmentsTrackingRepository
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.installed.harmonizedappadapters.util.event.factory.AttachmentEventFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegacyAttachmentsTrackingRepository @Inject constructor(
    private val trackerManager: SCTrackerManager,
    private val attachmentEventFactory: AttachmentEventFactory,
) : AttachmentsTrackingRepository {

    /**
     * Marks a profile edit whose content is other attachments; this map differs from the CV one
     * only in its content value and the missing candidate.newcv key.
     */
    override fun trackOtherAdditionalAdded() {
        trackerManager.track(
            attachmentEventFactory.createOtherAdditionalAddedCommand(
                mapOf(
                    "candidate.profileedit" to "1",
                    "candidate.profileeditcontent" to "other_attachments",
                )
            )
        )
    }

    /**
     * Adds candidate.newcv set to "1" alongside the shared profile-edit keys.
     */
    override fun trackCvAdded() {
        trackerManager.track(
            attachmentEventFactory.createCvAddedCommand(
                mapOf(
                    "candidate.profileedit" to "1",
                    "candidate.profileeditcontent" to "CV_attached",
                    "candidate.newcv" to "1",
                )
            )
        )
    }
}
