package app.repository

import android.net.Uri
import app.attachments.AttachmentModel
import app.models.SavedFileInfo
import io.reactivex.Completable as b_2
import io.reactivex.Single as v_2
import java.io.File

interface FileUploadRepository {

    fun deleteUpload(type: String, fileUuid: String): b_2

    fun fetchAttachmentFile(userAttachmentModel: AttachmentModel): v_2<File>

    /**
     * Takes the total size of earlier attachments and the new file size as separate Long values.
     */
    fun isWithinTotalLimit(totalPreviousAttachmentsSize: Long, fileSize: Long): Boolean

    fun getFileName(uri: Uri): v_2<String>

    fun getFilePath(uri: Uri): v_2<String>

    /**
     * Returns the File directly, unlike fetchAttachmentFile, which wraps it.
     */
    fun getAttachmentFile(userAttachmentModel: AttachmentModel): File

    fun getAttachmentTypeId(attachmentType: String): Int

    /**
     * Sizes are Longs, which the parameter name gives in bytes.
     */
    fun isWithinSingleLimit(sizeInBytes: Long): Boolean

    fun isFileTooLarge(sizeInBytes: Long): Boolean

    fun uploadFile(uri: Uri, type: String): v_2<AttachmentModel>

    fun getFileSize(uri: Uri): v_2<Long>

    /**
     * Returns a plain String, unlike the other Uri lookups, which are wrapped.
     */
    fun getMimeType(uri: Uri): String

    fun createAttachment(filePickerUri: Uri, fileUuid: String, fileName: String, fileType: String): v_2<SavedFileInfo>

    fun isFileNameValid(fileName: String): Boolean
}
