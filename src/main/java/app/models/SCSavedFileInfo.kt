/*
 * Pairs a saved file's Uri with its size in bytes.
 */
package app.models

import android.net.Uri

data class SavedFileInfo(val uri: Uri, val fileSizeInBytes: Long)
