package com.stepstone.feature.filemanager.data.repository.proxies

import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import app.repository.AttachmentRepository
import attachment.AttachmentLocalSource
import attachment.AttachmentRemoteSource
import com.stepstone.base.core.common.SCIdGenerator
import io.reactivex.Completable

/**
 * Keeps one local attachment in line with the server: an update replaces the local entry by the
 * server's data (keeping the local file, selection and a local id), a delete removes the file
 * from the server, when it is there, and then from the device.
 */
class SCSingleAttachmentSynchronisationProxyImpl(
    private val attachmentLocalSource: AttachmentLocalSource,
    private val attachmentRemoteSource: AttachmentRemoteSource,
    private val idGenerator: SCIdGenerator
) : AttachmentRepository {

    override fun updateAttachment(localAttachment: FileInfoModel, remoteAttachment: AttachmentModel): Completable {
        val updated = localAttachment.copy(
            attachment = remoteAttachment.copy(
                id = localAttachment.attachment.id.ifEmpty { idGenerator.generateId() },
                path = localAttachment.attachment.path ?: remoteAttachment.path
            )
        )
        return attachmentLocalSource.deleteAttachment(localAttachment)
            .andThen(attachmentLocalSource.insertAttachment(updated).ignoreElement())
    }

    override fun deleteAttachment(attachment: FileInfoModel): Completable {
        val serverId = attachment.attachment.serverId
        val remoteDeletion = if (serverId.isEmpty()) Completable.complete() else attachmentRemoteSource.deleteAttachment(serverId)
        return remoteDeletion.andThen(attachmentLocalSource.deleteAttachment(attachment))
    }
}
