/*
 * Uploads a file as a profile attachment on the IO dispatcher. It checks the file's size against
 * the configured limit, sends it through the networking repository and, on success, stores it
 * locally. Once the local save succeeds, it reports tracking by source. The caller always gets the
 * network upload result, so a failed local save changes nothing it sees but skips tracking.
 */
package com.stepstone.profile.attachments.usecase

import model.Attachment.AttachmentType as UploadSource
import attachmentmodel.UploadFailure
import attachmentstorage.AttachmentsLocalRepository
import attachmentstracking.AttachmentsTrackingRepository
import com.stepstone.profile.attachments.repository.networking.AttachmentsNetworkingRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profileconfig.ProfileConfig

class UploadAttachmentUseCase @Inject constructor(
    private val attachmentsNetworkingRepository: AttachmentsNetworkingRepository,
    private val attachmentsTrackingRepository: AttachmentsTrackingRepository,
    private val profileConfig: ProfileConfig,
    private val attachmentsLocalRepository: AttachmentsLocalRepository,
) {

    suspend fun execute(
        file: File?,
        uploadSource: UploadSource,
        markUploadUpdated: Boolean
    ): Result<String> = withContext(Dispatchers.IO) {

        // Both null and out-of-range sizes fail here. For example, with a 5 MB limit the bound is
        // 5 * 1048576 = 5242880 bytes, so a 0-byte or 5242881-byte file is rejected. A null limit
        // makes the bound 0, which rejects every file. The null check also lets the code below use
        // file as non-null.
        if (!file.isValidFileSize(profileConfig.maxFileSizeMb) || file == null) {
            return@withContext Result.failure(UploadFailure.InvalidFile)
        }

        val uploadResult = attachmentsNetworkingRepository.upload(
            file = file,
            uploadSource = uploadSource,
            markUploadUpdated = markUploadUpdated
        )

        // Local saving runs only after a successful upload, and tracking only after a successful
        // local save. Neither result is merged into the returned value.
        uploadResult.onSuccess { serverResponse ->
            attachmentsLocalRepository.saveLocally(
                file = file,
                serverResponse = serverResponse,
                uploadSource = uploadSource,
                markUploadUpdated = markUploadUpdated
            ).onSuccess {
                attachmentsTrackingRepository.reportUploadOutcome(uploadSource)
            }
        }

        uploadResult
    }

    // 1048576 bytes per megabyte; a missing file counts as empty
    private fun File?.isValidFileSize(
        maxFileSizeMb: Int?
    ) = (this?.length() ?: 0).isFileSizeInRange((maxFileSizeMb ?: 0) * 1048576) && this != null

    // Empty files are rejected
    private fun Long.isFileSizeInRange(entry: Int) =
        this in 1L..entry

    /**
     * A CV source records a CV addition; any other source records an additional-document addition.
     */
    private fun AttachmentsTrackingRepository.reportUploadOutcome(uploadSource: UploadSource) =
        when (uploadSource) {
            UploadSource.CV -> trackCvAdded()
            else -> trackOtherAdditionalAdded()
        }
}
