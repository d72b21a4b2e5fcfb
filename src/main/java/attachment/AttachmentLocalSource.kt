package attachment

import app.attachments.FileInfoModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The CV and other document files known on the device (name, type, path, selection).
 */
interface AttachmentLocalSource {
    fun getAttachmentsNow(): List<FileInfoModel>
    fun getAttachments(): Single<List<FileInfoModel>>
    fun deleteAttachments(attachments: List<FileInfoModel>): Completable
    fun getSelectedAttachments(): Single<List<FileInfoModel>>
    fun deleteAttachment(file: FileInfoModel): Completable
    fun insertAttachment(file: FileInfoModel): Single<Int>
    fun getAttachmentsByType(type: String): Single<List<FileInfoModel>>
}
