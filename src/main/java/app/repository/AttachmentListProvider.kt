/*
 * Exposes the attachment list as a Single that emits the whole list once.
 */
package app.repository

import app.attachments.AttachmentModel
import io.reactivex.Single

interface AttachmentListProvider {
    fun getAttachmentsSingle(): Single<List<AttachmentModel>>
}
