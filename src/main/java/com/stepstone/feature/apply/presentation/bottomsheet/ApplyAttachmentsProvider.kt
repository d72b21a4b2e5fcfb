/*
 * Selects user attachments by their type string: every "OTHER" attachment, or the first "CV" one.
 * A null list gives null from both methods.
 */
package com.stepstone.feature.apply.presentation.bottomsheet

import app.attachments.AttachmentModel
import javax.inject.Singleton

@Singleton
class ApplyAttachmentsProvider {

    fun filterOtherAttachments(userAttachments: List<AttachmentModel>?): List<AttachmentModel>? {
        return userAttachments?.filter { it.type == "OTHER" }
    }

    fun findCvAttachment(userAttachments: List<AttachmentModel>?): AttachmentModel? {
        return userAttachments?.find { it.type == "CV" }
    }
}
