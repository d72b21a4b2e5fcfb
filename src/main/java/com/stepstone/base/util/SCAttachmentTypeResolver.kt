package com.stepstone.base.util

import javax.inject.Inject

/**
 * The name tracking gives a document type: "CV" for CVs and "Doc" for every other document, as the
 * file manager's events name them.
 */
class SCAttachmentTypeResolver @Inject constructor() {

    fun resolve(attachmentType: String): String = if (attachmentType == CV) CV else OTHER_DOCUMENT

    private companion object {
        const val CV = "CV"
        const val OTHER_DOCUMENT = "Doc"
    }
}
