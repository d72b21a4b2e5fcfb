package com.stepstone.feature.apply.domain.model

import android.net.Uri

/**
 * A file the user picked to send with an application: where it is and which kind of document it
 * is, as tracking names it ("CV" or "Document").
 */
data class SelectedFileInfo(
    val uri: Uri?,
    val attachmentType: String = "Document"
)
