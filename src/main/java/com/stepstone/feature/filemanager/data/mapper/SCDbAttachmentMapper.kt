/*
 * Converts attachments in both directions between the storage Attachment record and the
 * FileInfoModel wrapper, for single items or lists. Type values travel as the exact strings
 * "OTHER" and "CV", so any other spelling throws IllegalArgumentException in either direction.
 * Selection is stored as a boolean and rebuilt as Selected or Unselected.
 */
package com.stepstone.feature.filemanager.data.mapper

import com.stepstone.base.core.common.extension.exhaustive
import model.Attachment
import javax.inject.Singleton
import app.attachments.AttachmentModel
import app.attachments.FileInfoModel

@Singleton
class SCDbAttachmentMapper {

    /**
     * The match is case-sensitive: "CV" maps, but "cv", null or any other value throws
     * IllegalArgumentException instead of returning a default.
     */
    fun parseAttachmentType(type: String?): Attachment.AttachmentType = when (type) {
        "OTHER" -> Attachment.AttachmentType.OTHER
        "CV" -> Attachment.AttachmentType.CV
        else -> throw IllegalArgumentException("attachment type is not recognized")
    }.exhaustive

    private fun toTypeCode(type: Attachment.AttachmentType?) = when (type) {
        Attachment.AttachmentType.OTHER -> "OTHER"
        Attachment.AttachmentType.CV -> "CV"
        else -> throw IllegalArgumentException("attachment type is not recognized")
    }.exhaustive

    fun toDbAttachments(otherDocuments: List<FileInfoModel>): List<Attachment> =
        otherDocuments.map { toDbAttachment(it) }

    fun toDomainAttachments(attachments: List<Attachment>): List<FileInfoModel> =
        attachments.map { toDomainAttachment(it) }

    fun toDbAttachmentEntry(otherDocument: FileInfoModel): Attachment =
        toDbAttachment(otherDocument)

    /**
     * A missing file name, link or size is replaced with empty text or 0L, so these record fields
     * stay non-null. Any selection state other than Selected is stored as false.
     */
    private fun toDbAttachment(otherDocument: FileInfoModel): Attachment {
        return Attachment(
            id = otherDocument.attachment.id,
            timestamp = otherDocument.attachment.timestamp,
            path = otherDocument.attachment.path,
            type = parseAttachmentType(otherDocument.attachment.type),
            name = otherDocument.attachment.fileName ?: "",
            typeCode = otherDocument.attachment.typeCode,
            isSelected = otherDocument.selectionState == FileInfoModel.SelectionState.Selected,
            size = otherDocument.attachment.size ?: 0L,
            link = otherDocument.attachment.link ?: "",
            isPermanent = otherDocument.attachment.isPermanent,
        )
    }

    /**
     * The stored path fills both path and localUri of the rebuilt model, and the third
     * FileInfoModel argument is always 0 here.
     */
    fun toDomainAttachment(attachment: Attachment): FileInfoModel {
        return AttachmentModel(
            attachment.id,
            attachment.name,
            attachment.link,
            toTypeCode(attachment.type),
            attachment.size,
            attachment.path,
            attachment.timestamp,
            attachment.typeCode,
            attachment.isPermanent,
            localUri = attachment.path,
        ).let { attachmentModel ->
            FileInfoModel(
                attachmentModel,
                if (attachment.isSelected) FileInfoModel.SelectionState.Selected else FileInfoModel.SelectionState.Unselected,
                0
            )
        }
    }
}
