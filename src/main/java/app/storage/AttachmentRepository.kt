/*
 * Reactive access to stored attachments. Reads and inserts come as Single and deletes as
 * Completable, while getAttachmentsNow returns the list directly.
 */
package app.storage

import model.Attachment
import io.reactivex.Completable
import io.reactivex.Single

interface AttachmentRepository {
    fun getAttachments(): Single<List<Attachment>>
    fun getAttachmentCount(): Single<Int>
    fun getAttachmentsNow(): List<Attachment>
    fun insertAttachment(attachment: Attachment): Single<Int>
    fun getAttachmentsByType(attachmentType: Attachment.AttachmentType): Single<List<Attachment>>
    fun getPendingAttachments(): Single<List<Attachment>>
    fun deleteAttachment(attachment: Attachment): Completable
    fun deleteAttachments(attachment: List<Attachment>): Completable
}
