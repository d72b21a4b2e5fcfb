/*
 * Declares upload file handling over Android Uris and AttachmentModels. Name, path and size
 * lookups on a Uri come back as Singles. The size and name checks are synchronous Booleans that a
 * caller can run before uploadFile.
 */
package app.repository

import android.net.Uri
import app.attachments.AttachmentModel
import app.models.SavedFileInfo
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface FileUploadRepository {

    fun deleteUpload(type: String, fileUuid: String): Completable

    fun fetchAttachmentFile(userAttachmentModel: AttachmentModel): Single<File>

    /**
     * This takes the size already attached and the new file size as separate Longs.
     */
    fun isWithinTotalLimit(totalPreviousAttachmentsSize: Long, fileSize: Long): Boolean

    fun getFileName(uri: Uri): Single<String>

    fun getFilePath(uri: Uri): Single<String>

    /**
     * Unlike fetchAttachmentFile, this returns the File directly, without a Single.
     */
    fun getAttachmentFile(userAttachmentModel: AttachmentModel): File

    fun getAttachmentTypeId(attachmentType: String): Int

    fun isWithinSingleLimit(sizeInBytes: Long): Boolean

    fun isFileNotEmpty(sizeInBytes: Long): Boolean

    fun uploadFile(uri: Uri, type: String): Single<AttachmentModel>

    fun getFileSize(uri: Uri): Single<Long>

    fun getMimeType(uri: Uri): String

    fun createAttachment(filePickerUri: Uri, fileUuid: String, fileName: String, fileType: String): Single<SavedFileInfo>

    fun isFileNameValid(fileName: String): Boolean
}
