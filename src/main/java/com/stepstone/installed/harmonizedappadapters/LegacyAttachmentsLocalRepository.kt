/*
 * Stores locally added attachments by turning a File with its id, type and selection flag into an
 * Attachment and saving it through the file-manager AttachmentsRepository; deletion forwards the
 * id to the same repository.
 */
package com.stepstone.installed.harmonizedappadapters

import attachmentslocal.AttachmentsLocalRepository
import attachmenttypes.AttachmentTypes
import filemanager.AttachmentsRepository
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import model.Attachment
import model.AttachmentDetails

@Singleton
class LegacyAttachmentsLocalRepository @Inject constructor(
    private val fileManagerRepository: AttachmentsRepository
) : AttachmentsLocalRepository {

    override fun addAttachment(
        file: File,
        attachmentId: String,
        type: AttachmentTypes.AttachmentType,
        selected: Boolean
    ): Result<Unit> {
        val attachment = createAttachment(
            file = file,
            attachmentId = attachmentId,
            type = type,
            selected = selected
        )
        fileManagerRepository.save(attachment)
        // Always reports success; a failure inside save surfaces only as a thrown exception, not
        // as a failed Result.
        return Result.success(Unit)
    }

    override fun deleteAttachment(id: String) {
        fileManagerRepository.delete(id)
    }

    /**
     * attachmentId is passed twice, once named and once positionally; size comes from
     * File.length(), which is 0 for a missing file, and selected maps to Selected or Unselected.
     */
    private fun createAttachment(
        file: File,
        attachmentId: String,
        type: AttachmentTypes.AttachmentType,
        selected: Boolean
    ) = Attachment(
        details = AttachmentDetails(
            attachmentId = attachmentId,
            attachmentId,
            attachmentName = file.name,
            mimeType = type.name,
            size = file.length(),
            path = file.absolutePath,
        ),
        state = if (selected) Attachment.AttachmentState.Selected else Attachment.AttachmentState.Unselected,
        0
    )

}
