package com.stepstone.feature.filemanager.domain.interactor

import android.net.Uri
import app.attachments.FileInfoModel
import app.repository.AttachmentRepository
import app.repository.FileUploadRepository
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase2

/**
 * Uploads a locally stored attachment and writes what the server answered (its server id and
 * link) into the local entry, which keeps its local file. Gives the updated entry.
 */
@InjectConstructor
class SCSendFileAndSaveServerIdUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val fileRepository: FileUploadRepository,
    private val attachmentRepository: AttachmentRepository
) : SingleUseCase2<FileInfoModel, FileInfoModel>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: FileInfoModel?): Single<FileInfoModel> {
        val localFile = params?.attachment?.path
            ?: return Single.error(IllegalArgumentException("Attachment to send must have a local file"))
        return fileRepository.uploadFile(Uri.parse(localFile), params.attachment.type ?: "CV")
            .flatMap { remote ->
                attachmentRepository.updateAttachment(params, remote)
                    .toSingleDefault(params.copy(attachment = remote.copy(id = params.attachment.id, path = localFile)))
            }
    }
}
