/*
 * Declares attachment writes as Completables. Updating takes both the local FileInfoModel and the
 * remote AttachmentModel, and deleting takes only the local one.
 */
package app.repository

import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import io.reactivex.Completable

interface AttachmentRepository {

    fun updateAttachment(localAttachment: FileInfoModel, remoteAttachment: AttachmentModel): Completable

    fun deleteAttachment(attachment: FileInfoModel): Completable
}
