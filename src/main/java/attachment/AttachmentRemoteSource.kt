package attachment

import app.attachments.AttachmentModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's attachments on the server.
 */
interface AttachmentRemoteSource {
    fun fetchAttachments(): Single<List<AttachmentModel>>
    fun deleteAttachment(serverId: String): Completable
}
