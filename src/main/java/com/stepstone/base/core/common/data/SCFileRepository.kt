package com.stepstone.base.core.common.data

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import toothpick.InjectConstructor
import java.io.File

/**
 * Files of the app's private storage and files behind content Uris. Relative paths are taken
 * under the app's files directory.
 */
@InjectConstructor
class SCFileRepository(private val application: Application) {

    /**
     * The extension after the last dot, or null when the name has none.
     */
    fun getExtension(fileName: String): String? =
        fileName.substringAfterLast('.', "").ifEmpty { null }

    fun exists(path: String): Boolean = File(application.filesDir, path).exists()

    fun isValidDirectory(path: String): Boolean = File(application.filesDir, path).isDirectory

    fun listExistingFileNames(directory: File): List<String>? = directory.list()?.toList()

    fun getMimeTypeFromUri(uri: Uri): String? = application.contentResolver.getType(uri)

    fun getMimeTypeFromString(path: String): String? =
        MimeTypeMap.getFileExtensionFromUrl(path)
            ?.takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

    fun readBytes(uri: Uri): ByteArray =
        application.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalStateException("Could not open $uri")

    fun getFileNameFromUri(uri: Uri): String? =
        queryColumn(uri, OpenableColumns.DISPLAY_NAME) { cursor, index -> cursor.getString(index) }
            ?: uri.lastPathSegment

    fun getFileSizeFromUriInBytes(uri: Uri): Long? =
        queryColumn(uri, OpenableColumns.SIZE) { cursor, index -> cursor.getLong(index) }
            ?: uri.path?.let { File(it) }?.takeIf { it.exists() }?.length()

    /**
     * A Play Store search for apps that open files of this MIME type.
     */
    fun getAppStoreUri(mimeType: String?): Uri =
        Uri.parse("market://search?q=${Uri.encode(mimeType.orEmpty())}&c=apps")

    private fun <T> queryColumn(uri: Uri, column: String, read: (android.database.Cursor, Int) -> T): T? =
        application.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) read(cursor, index) else null
        }
}
