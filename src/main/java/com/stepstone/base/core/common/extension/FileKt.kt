package com.stepstone.base.core.common.extension

import android.content.Context
import java.io.File

/**
 * Writes the bytes to attachments/<type>/<uuid>/<fileName> under the app's files directory,
 * replacing what was there; a null type is filed under "CV".
 */
fun createFileFromBytes(byteArray: ByteArray, fileName: String, fileUuid: String, fileType: String?, context: Context): File {
    val directory = File(context.filesDir, "attachments/${fileType ?: "CV"}/$fileUuid")
    directory.deleteRecursively()
    directory.mkdirs()
    return File(directory, fileName).apply { writeBytes(byteArray) }
}
