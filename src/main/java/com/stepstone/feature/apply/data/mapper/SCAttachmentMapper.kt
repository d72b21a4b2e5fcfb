/*
 * Copies the fields of each uploaded file into the attachment model that an application sends. A
 * null list gives null and an empty list gives an empty list.
 */
package com.stepstone.feature.apply.data.mapper

import app.attachments.AttachmentModel
import com.stepstone.base.api.UserAttachmentApi
import toothpick.InjectConstructor

/** Turns uploaded files into the attachments an application names (by their server id). */
@InjectConstructor
class SCAttachmentMapper {

    fun map(attachments: List<AttachmentModel>?): List<UserAttachmentApi>? = attachments?.map { attachment ->
        UserAttachmentApi().apply {
            // An attachment with an empty server id falls back to its local id; for example,
            // serverId "" and id "a1" gives id "a1".
            id = attachment.serverId.ifEmpty { attachment.id }
            name = attachment.fileName
            url = attachment.link
            type = attachment.type
            size = attachment.size
            createdAt = attachment.createdAt
            status = attachment.status
        }
    }
}
