package com.stepstone.profile.attachments.repository.networking

import android.net.Uri
import app.repository.FileUploadRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import model.Attachment.AttachmentType as UploadSource

/**
 * Uploads the profile's attachments through the app's attachments endpoint.
 */
class AttachmentsNetworkingRepository @Inject constructor(
    private val fileUploadRepository: FileUploadRepository
) {

    /**
     * Uploads [file] as a CV or as another document ([uploadSource]). The result holds the
     * server's id of the upload, or the failure (unreadable file, request error).
     */
    suspend fun upload(file: File, uploadSource: UploadSource): Result<String> =
        runCatching {
            fileUploadRepository.uploadFile(Uri.fromFile(file), uploadSource.name).await().serverId
        }
}
