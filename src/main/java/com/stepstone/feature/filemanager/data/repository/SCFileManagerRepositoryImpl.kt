/*
 * Local attachment source that delegates to the storage AttachmentRepository and converts each
 * record through SCDbAttachmentMapper. Reads map stored Attachment lists to FileInfoModel, and
 * writes and deletes convert the incoming models first. Arguments are converted eagerly when a
 * method is called, so a model with an unknown type throws right away rather than through the
 * returned Completable or Single.
 */
package com.stepstone.feature.filemanager.data.repository

import com.stepstone.feature.filemanager.data.mapper.SCDbAttachmentMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import app.attachments.FileInfoModel
import attachment.AttachmentLocalSource
import app.storage.AttachmentRepository
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCFileManagerRepositoryImpl(
    private val attachmentsDao: AttachmentRepository,
    private val mapper: SCDbAttachmentMapper,
) : AttachmentLocalSource {

    /**
     * Blocking read with no Rx wrapping; each record is mapped one by one.
     */
    override fun getAttachmentsNow(): List<FileInfoModel> {
        return attachmentsDao.getAttachmentsNow().map {
            mapper.toDomainAttachment(it)
        }
    }

    override fun getAttachments(): Single<List<FileInfoModel>> {
        return attachmentsDao.getAttachments().map {
            mapper.toDomainAttachments(it)
        }
    }

    override fun deleteAttachments(attachments: List<FileInfoModel>): Completable {
        return attachmentsDao.deleteAttachments(mapper.toDbAttachments(attachments))
    }

    /**
     * Selected attachments come from the repository's pending query.
     */
    override fun getSelectedAttachments(): Single<List<FileInfoModel>> {
        return attachmentsDao.getPendingAttachments().map {
            mapper.toDomainAttachments(it)
        }
    }

    override fun deleteAttachment(file: FileInfoModel): Completable {
        return attachmentsDao.deleteAttachment(mapper.toDbAttachmentEntry(file))
    }

    override fun insertAttachment(file: FileInfoModel): Single<Int> =
        attachmentsDao.insertAttachment(mapper.toDbAttachmentEntry(file))

    /**
     * An unrecognized type string throws from this call before any query is built.
     */
    override fun getAttachmentsByType(type: String): Single<List<FileInfoModel>> {
        return attachmentsDao.getAttachmentsByType(mapper.parseAttachmentType(type)).map {
            mapper.toDomainAttachments(it)
        }
    }
}
