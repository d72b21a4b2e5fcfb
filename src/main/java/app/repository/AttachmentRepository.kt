package app.repository

import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import io.reactivex.Completable as b_2

interface AttachmentRepository {

    /**
     * Takes both the local FileInfoModel and the remote AttachmentModel in one call.
     */
    fun updateAttachment(localAttachment: FileInfoModel, remoteAttachment: AttachmentModel): b_2

    fun deleteAttachment(attachment: FileInfoModel): b_2
}
