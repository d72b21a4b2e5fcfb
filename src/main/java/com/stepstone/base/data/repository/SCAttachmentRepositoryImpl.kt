/*
 * Validates picked files against configured extensions and size limits, uploads them and stores or
 * fetches attachment files on the device. Each public operation returning a Single or Completable
 * does its work only when subscribed, and any exception thrown along the way arrives as that
 * stream's error. Local files live under filesDir in attachments/<type>/<transformed uuid>, with
 * the uuid always passed through cryptographicTransformer, so getAttachmentFile and deleteUpload
 * must build the same path. fetchAttachmentFile uses the local copy when it exists and otherwise
 * downloads the bytes by server id and writes them through createFileFromBytes, as
 * createAttachment does.
 */
package com.stepstone.base.data.repository

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import app.drawable2.IntegerIds
import app.network.response.UserAttachmentResponse
import app.models.SavedFileInfo
import upload.NoOpCallback
import com.stepstone.base.api.UserAttachmentApi
import com.stepstone.base.core.common.cryptography.SCCryptographicTransformer
import com.stepstone.base.core.common.data.SCFileRepository
import com.stepstone.base.core.common.extension.createFileFromBytes
import com.stepstone.base.data.mapper.SCUserAttachmentMapper
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.util.Locale
import javax.inject.Singleton
import app.attachments.AttachmentModel
import app.repository.AppConfig
import app.repository.FileUploadRepository
import request.FileUploadRequest
import toothpick.InjectConstructor

/**
 * Takes two Application parameters: resources are read from application, while file locations and
 * createFileFromBytes use context.
 */
@Singleton
@InjectConstructor
internal class SCAttachmentRepositoryImpl(
    private val application: Application,
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager,
    private val fileRepository: SCFileRepository,
    private val configRepository: AppConfig,
    private val userAttachmentMapper: SCUserAttachmentMapper,
    private val context: Application,
    private val cryptographicTransformer: SCCryptographicTransformer,
) : FileUploadRepository {

    /**
     * Resources are looked up on first use and then kept for the life of this singleton.
     */
    private val resourcesLazy = lazy { application.resources }
    private val resources: Resources get() = resourcesLazy.value

    /**
     * A name with a null or blank extension is rejected before config is read. Otherwise the
     * extension is lowercased with Locale.UK and matched exactly against the configured array, so
     * "cv.PDF" gives "pdf" and passes only if "pdf" is listed.
     */
    override fun isFileNameValid(fileName: String): Boolean {
        val extension = fileRepository.getExtension(fileName)
        return if (extension.isNullOrBlank()) {
            false
        } else {
            configRepository.getSupportedFileExtensions().contains(extension.lowercase(Locale.UK))
        }
    }

    /**
     * The steps run in order on subscription and block the subscribing thread: build the upload
     * request, execute it, take its api payload, then map it to an AttachmentModel.
     */
    override fun uploadFile(uri: Uri, type: String): Single<AttachmentModel> {
        return Single.fromCallable { requestUserAttachment(this, uri, type) }
            .map { executeRequest(this, it) }
            .map { extractApi(it) }
            .map { mapToUserAttachment(this, it) }
    }

    /**
     * Only the exact, case-sensitive string "OTHER" selects the additional-attachments maximum
     * count. Every other value, null-free strings like "CV" included, gets the CV maximum count.
     */
    override fun getAttachmentTypeId(attachmentType: String): Int {
        return if (attachmentType == "OTHER")
            resources.getInteger(IntegerIds.sc_settings_supported_additional_attachments_max_count)
        else
            resources.getInteger(IntegerIds.sc_settings_supported_cv_max_count)
    }

    /**
     * The limit is inclusive: with a 10 MB setting the maximum is 10485760 bytes, so 8000000
     * already stored plus a 2485760-byte file is still allowed.
     */
    override fun isWithinTotalLimit(totalPreviousAttachmentsSize: Long, fileSize: Long): Boolean {
        val maxSize = configRepository.getMaxTotalFilesSizeInMegabytes() * ONE_MEGABYTE_IN_BYTES
        val result = totalPreviousAttachmentsSize + fileSize <= maxSize
        return result
    }

    /**
     * Inclusive as well: a 5 MB setting allows up to 5242880 bytes.
     */
    override fun isWithinSingleLimit(sizeInBytes: Long): Boolean {
        val maxSize = configRepository.getMaxFileSizeInMegabytes() * ONE_MEGABYTE_IN_BYTES
        return sizeInBytes <= maxSize
    }

    /**
     * Zero and negative sizes both count as empty.
     */
    override fun isFileNotEmpty(sizeInBytes: Long): Boolean {
        return sizeInBytes > 0
    }

    override fun createAttachment(
        filePickerUri: Uri,
        fileUuid: String,
        fileName: String,
        fileType: String
    ): Single<SavedFileInfo> {
        // On subscription, reads the picked content, writes it to a file named by fileName under
        // the transformed uuid, then reports that file's Uri and its length in bytes.
        return Single.fromCallable { readBytesFromUri(this, filePickerUri) }
            .map { byteArray ->
                saveBytesToFile(fileName, this, fileUuid, fileType, byteArray)
            }
            .map { file -> createAttachmentFromFile(file) }
    }

    override fun deleteUpload(type: String, fileUuid: String): Completable {
        return Completable.fromAction {
            // This path must match the layout in getAttachmentFile, or the check looks in the
            // wrong directory.
            val path = "attachments/$type/${cryptographicTransformer.transform(fileUuid)}"
            // When the directory check fails, check throws IllegalStateException, which the
            // Completable emits as its error. Otherwise it completes without further work.
            check(fileRepository.isValidDirectory(path))
        }
    }

    override fun getAttachmentFile(userAttachmentModel: AttachmentModel): File {
        // A null type falls back to "CV". The result is not checked for existence, which
        // resolveSavedFile does afterwards.
        return File(
            context.filesDir,
            "attachments/${userAttachmentModel.type ?: "CV"}/${cryptographicTransformer.transform(userAttachmentModel.fileUuid)}"
        ).let {
            // The listing may be null or empty. The first name found wins over the model's
            // fileName, so a stored file with a different name is still found.
            val fileName = fileRepository.listExistingFileNames(it)?.firstOrNull()
            File(it, fileName ?: userAttachmentModel.fileName)
        }
    }

    override fun fetchAttachmentFile(userAttachmentModel: AttachmentModel): Single<File> =
        Single.fromCallable {
            resolveSavedFile(userAttachmentModel)
        }

    override fun getMimeType(uri: Uri): String {
        // The Uri lookup is tried first, and the type is inferred from the Uri string only when it
        // gives null. An unknown type is empty.
        return fileRepository.getMimeTypeFromUri(uri)
                ?: fileRepository.getMimeTypeFromString(uri.toString()).orEmpty()
    }

    private fun readFileBytes(uri: Uri): ByteArray {
        return fileRepository.readBytes(uri)
    }

    /**
     * Emits the MIME type from getMimeType, not a name. It is an empty string when both lookups
     * fail.
     */
    override fun getFileName(uri: Uri): Single<String> =
        Single.fromCallable { getMimeType(uri) }

    /**
     * A null file name from the Uri becomes an IllegalArgumentException, emitted as the Single's
     * error.
     */
    override fun getFilePath(uri: Uri): Single<String> =
        Single.fromCallable { requireNotNull(fileRepository.getFileNameFromUri(uri)) { "No file name for $uri" } }

    override fun getFileSize(uri: Uri): Single<Long> =
        Single.fromCallable { requireNotNull(fileRepository.getFileSizeFromUriInBytes(uri)) { "No file size for $uri" } }

    private fun resolveSavedFile(userAttachmentModel: AttachmentModel): File =
        if (context.filesDir == null) {
            downloadAttachmentFile(userAttachmentModel)
        } else {
            val attachmentFile = getAttachmentFile(userAttachmentModel)
            if (attachmentFile.exists()) attachmentFile
            else downloadAttachmentFile(userAttachmentModel)
        }

    private fun downloadAttachmentFile(userAttachmentModel: AttachmentModel): File {
        // Synchronous request by serverId. Its bytes are written with the same transformed uuid
        // and type handling that saveBytesToFile uses.
        val fileByte = requestManager.execute(
            requestFactory.createServerIdRequest(userAttachmentModel.serverId)
        )
        return createFileFromBytes(
            byteArray = fileByte,
            fileName = userAttachmentModel.fileName,
            fileUuid = cryptographicTransformer.transform(userAttachmentModel.fileUuid),
            fileType = userAttachmentModel.type,
            context = context
        )
    }

    /**
     * Helpers that take the repository explicitly so the Rx lambdas in uploadFile and
     * createAttachment stay one-line calls.
     */
    private companion object {

        /**
         * 1024 * 1024, the factor that turns configured megabytes into bytes.
         */
        private const val ONE_MEGABYTE_IN_BYTES = 1048576

        private fun requestUserAttachment(
            repository: SCAttachmentRepositoryImpl,
            uri: Uri,
            type: String
        ) = repository.requestFactory.createFileUploadRequest(uri, type, NoOpCallback.NULL)

        private fun executeRequest(repository: SCAttachmentRepositoryImpl, request: FileUploadRequest) =
            repository.requestManager.execute(request)

        private fun extractApi(response: UserAttachmentResponse) = response.api

        private fun mapToUserAttachment(repository: SCAttachmentRepositoryImpl, userAttachmentApi: UserAttachmentApi) =
            repository.userAttachmentMapper.fromApiDefaults(userAttachmentApi)

        private fun readBytesFromUri(repository: SCAttachmentRepositoryImpl, filePickerUri: Uri) =
            repository.readFileBytes(filePickerUri)

        /**
         * The length is read from disk after writing, so it is the stored file's size in bytes.
         */
        private fun createAttachmentFromFile(file: File): SavedFileInfo =
            SavedFileInfo(Uri.fromFile(file), file.length())

        /**
         * The parameter order differs from createFileFromBytes. The arguments are passed
         * positionally as bytes, name, transformed uuid, type, context.
         */
        private fun saveBytesToFile(fileName: String, repository: SCAttachmentRepositoryImpl, fileUuid: String, type: String?, byteArray: ByteArray): File =
            createFileFromBytes(byteArray, fileName, repository.cryptographicTransformer.transform(fileUuid), type, repository.context)
    }

}
