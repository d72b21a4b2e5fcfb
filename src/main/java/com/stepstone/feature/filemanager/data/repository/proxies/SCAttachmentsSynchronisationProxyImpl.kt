package com.stepstone.feature.filemanager.data.repository.proxies

import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import app.repository.AttachmentListProvider
import attachment.AttachmentLocalSource
import attachment.AttachmentRemoteSource
import io.reactivex.Observable
import io.reactivex.Single
import app.repository.AttachmentRepository

/**
 * Gives the server's attachment list and brings the local list in line with it on the way:
 * local entries that came from the server (they have its link) are updated from it, the ones it
 * no longer has are removed.
 */
class SCAttachmentsSynchronisationProxyImpl(
    private val attachmentLocalSource: AttachmentLocalSource,
    private val attachmentRemoteSource: AttachmentRemoteSource,
    private val attachmentRepository: AttachmentRepository
) : AttachmentListProvider {

    override fun getAttachmentsSingle(): Single<List<AttachmentModel>> =
        attachmentRemoteSource.fetchAttachments()
            .flatMap { remote ->
                attachmentLocalSource.getAttachments()
                    .flatMapCompletable { local -> synchronise(local, remote) }
                    .toSingleDefault(remote)
            }

    private fun synchronise(local: List<FileInfoModel>, remote: List<AttachmentModel>) =
        Observable.fromIterable(local)
            .filter { !it.attachment.link.isNullOrEmpty() }
            .concatMapCompletable { localFile ->
                val remoteFile = remote.find { it.link == localFile.attachment.link }
                if (remoteFile != null) {
                    attachmentRepository.updateAttachment(localFile, remoteFile)
                } else {
                    attachmentLocalSource.deleteAttachment(localFile)
                }
            }
}
