package app.attachments

import android.webkit.MimeTypeMap

/**
 * An attachment of the user (CV or other document): its stored file, its server copy and its upload state.
 */
data class AttachmentModel(
    val id: String,
    val fileName: String,
    val link: String? = null,
    val type: String? = null,
    val size: Long = 0L,
    val path: String? = null,
    val timestamp: Long = 0L,
    val typeCode: Int? = null,
    val isPermanent: Boolean = false,
    val createdAt: String? = null,
    val status: String? = null,
    // The server's copy is addressed by its link, "attachments/{serverId}".
    val serverId: String = link?.substringAfterLast('/').orEmpty(),
    val fileUuid: String = id,
    val uploadOrder: Int = 0,
    val localUri: String? = null
) {

    /** The MIME type from the file name's extension, null when it has none or is unknown. */
    fun getMimeType(): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
}
