package com.stepstone.feature.filemanager.domain.repository

import android.net.Uri

/**
 * Analytics events of the file manager: a named action, a picked file, the selection saved and a
 * failed upload.
 */
interface FileManagerEventTrackingRepository {
    fun trackEvent(isCvType: Boolean?, trackName: String, trackData: Map<String, String> = emptyMap())
    fun trackFilePicked(uri: Uri)
    fun trackSelection(selectedDocumentsAmount: Int, isCvType: Boolean)
    fun trackFailure(failReason: List<String>, isCvType: Boolean)
}
