/*
 * Deletes an attachment in three chained steps, each started only after the previous one
 * completes: the server copy (skipped when the server id is empty), the local entry, then the
 * stored file. If either of the first two steps fails, the chain stops and nothing after it is
 * removed. If deleting the stored file fails, the error is swallowed and the removal still
 * completes. A missing type falls back to "CV" for the file lookup.
 */
package com.stepstone.feature.filemanager.domain.interactor

import app.attachments.FileInfoModel
import app.repository.FileUploadRepository
import attachment.AttachmentLocalSource
import attachment.AttachmentRemoteSource
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import toothpick.InjectConstructor
import usecase.CompletableUseCase

/**
 * Removes an attachment everywhere: from the server when it was uploaded (has a server id), then
 * its entry on the device, then its stored file.
 */
@InjectConstructor
class SCRemoveAttachmentUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val attachmentRepository: AttachmentLocalSource,
    private val remoteAttachmentRepository: AttachmentRemoteSource,
    private val fileRepository: FileUploadRepository
) : CompletableUseCase<FileInfoModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: FileInfoModel?): Completable {
        // A null model or attachment gives a failing Completable instead of throwing, so the
        // caller's error callback receives it.
        val attachment = params?.attachment
            ?: return Completable.error(IllegalArgumentException("Attachment to remove shouldn't be null"))
        val remoteDeletion =
            if (attachment.serverId.isEmpty()) Completable.complete()
            else remoteAttachmentRepository.deleteAttachment(attachment.serverId)
        return remoteDeletion
            .andThen(attachmentRepository.deleteAttachment(params))
            .andThen(fileRepository.deleteUpload(attachment.type ?: "CV", attachment.fileUuid).onErrorComplete())
    }
}
